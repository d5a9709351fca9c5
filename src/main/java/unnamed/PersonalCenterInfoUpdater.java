package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * Marks the shop as followed, updates the follower label and switches the button to its unfollow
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
      WeShopPersonalCenterView.getShopInfo(this.owner.view).followed = true;
      WeShopPersonalCenterView.getFollowCountView(this.owner.view).setText(WeShopPersonalCenterView.getHostContext(this.owner.view).getResources().getString(R.string.follow) + " " + WeShopPersonalCenterView.getShopInfo(this.owner.view).followerCount++);
      WeShopPersonalCenterView.getFollowButton(this.owner.view).setText(WeShopPersonalCenterView.getHostContext(this.owner.view).getResources().getString(R.string.unfollow));
      // A null followId from the server keeps the stored one.
      if (this.info.followId != null)
    	  WeShopPersonalCenterView.getShopInfo(this.owner.view).followId	= this.info.followId;
	}
}
