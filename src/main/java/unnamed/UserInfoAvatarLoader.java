/*
 * Loads the current user's avatar into the user-info view's avatar image, requesting a size of
 * dip2px of 70 in the URL and passing that same value as both load width and height. As a Runnable
 * it does nothing until its owner posts or runs it.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class UserInfoAvatarLoader implements
		Runnable {

	private WeShopUserInfoView view;
	
	public UserInfoAvatarLoader(
			WeShopUserInfoView weShopUserInfoView) {
		this.view = weShopUserInfoView;
	}

	@Override
	public final void run() {
		WeShopUserInfoView.getActivity(view).imageLoader.loadImage(WeShopUserInfoView.getActivity(view), 
				ServerApi.imageUrl(WeShopUserInfoView.getActivity(view), WeShopUserInfoView.getEntry(view).avatarUrl,
						DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70.0F), 0),
						WeShopUserInfoView.getAvatarView(view), null,
						DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70.0F), 
						DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70.0F), 
						null, 
						0);
	}
}
