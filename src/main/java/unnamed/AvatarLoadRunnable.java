package unnamed;

import cn.zhui.client2793985.component.RoundImageView;
import cn.zhui.client2793985.view.WeShopUserInfoView;

/**
 * Loads the user's avatar into the round image, requested and displayed at 70dp square.
 */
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
		// The pending action is set to 200009 before the load starts, the same type
		// HpUidClickListener2 launches.
		WeShopUserInfoView.setPendingAction(view, 200009);
		// The 70dp size is converted to pixels for the image request and for both target
		// dimensions.
		WeShopUserInfoView.getActivity(view).imageLoader.display(WeShopUserInfoView.getActivity(view),
				ServerApi.loadImage(WeShopUserInfoView.getActivity(view),
						info.user.avatarUrl, DensityUtil.dpToPx(
								WeShopUserInfoView.getActivity(view), 70F)),
				imageView, DensityUtil.dpToPx(
						WeShopUserInfoView.getActivity(view), 70F),
				DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view), 70F),
				null, 0);
	}
}
