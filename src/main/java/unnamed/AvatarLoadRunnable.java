/*
 * Loads the user's avatar into a round image view, requesting a server image sized to 70 dp
 * converted to pixels, with the activity's default avatar as fallback.
 */
package unnamed;

import cn.zhui.client2793985.component.RoundImageView;
import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class AvatarLoadRunnable implements Runnable {
	private WeShopUserInfoView view;
	private ItemData info;
	private RoundImageView imageView;
	public AvatarLoadRunnable(WeShopUserInfoView weshopuserinfoview,
			ItemData itemdata, RoundImageView roundimageview) {
		view = weshopuserinfoview;
		info = itemdata;
		imageView = roundimageview;
	}

	@Override
	public final void run() {
		// The same 70 dp pixel value is used for the URL size and for both dimension arguments, so
		// a square image is requested and displayed.
		WeShopUserInfoView.getActivity(view).imageLoader.loadImage(WeShopUserInfoView.getActivity(view),
				ServerApi.imageUrl(WeShopUserInfoView.getActivity(view),
						info.user.avatarUrl, DensityUtil.dip2px(
								WeShopUserInfoView.getActivity(view), 70F), 0),
				imageView, WeShopUserInfoView.getActivity(view).defaultAvatar, DensityUtil.dip2px(
						WeShopUserInfoView.getActivity(view), 70F),
				DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70F),
				null, 0);
	}
}
