package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * Marks the user as followed, updates the fans label and switches the button to its unfollow
 * text.
 */
final class PersonalCenterInfoUpdater implements Runnable {
	private PersonalCenterInfoLoader owner;
	private FollowResult info;
	
	PersonalCenterInfoUpdater(PersonalCenterInfoLoader loader, FollowResult result) {
		this.owner	= loader;
		this.info	= result;
	}

	@Override
	public final void run() {
      WeShopPersonalCenterView.getUserInfo(this.owner.view).followed = true;
      WeShopPersonalCenterView.getFansText(this.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.view).getResources().getString(R.string.fans) + " " + ++WeShopPersonalCenterView.getUserInfo(this.owner.view).fansCount);
      WeShopPersonalCenterView.getFollowButton(this.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.view).getResources().getString(R.string.unfollow));
      // A null cancel action from the server keeps the stored one.
      if (this.info.cancelInfo != null)
    	  WeShopPersonalCenterView.getUserInfo(this.owner.view).cancelFollowAction	= this.info.cancelInfo;
	}
}
