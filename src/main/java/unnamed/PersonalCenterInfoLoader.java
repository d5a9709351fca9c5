/*
 * Sends the follow request off the UI thread, using the params of the stored user's followAction.
 * Only a successful result is posted to the handler for PersonalCenterInfoUpdater to apply. A
 * failed status or an exception changes nothing on screen.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

public final class PersonalCenterInfoLoader implements Runnable {
	final WeShopPersonalCenterView view;
	
	public PersonalCenterInfoLoader(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
		          FollowResult fr	= ServerApi.follow(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getUserInfo(this.view).followAction.params);
		          if (fr.status.success) {
	                  WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterInfoUpdater(this, fr));
		          }
		 }
		 catch (Exception e) {
			 e.printStackTrace();
		 }
	}
}
