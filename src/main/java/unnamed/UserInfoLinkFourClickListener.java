package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopUserInfoView;

/**
 * On click, launches the target of linkFour through ActionLauncher with a null third argument.
 */
public final class UserInfoLinkFourClickListener implements
		android.view.View.OnClickListener {
	private WeShopUserInfoView view;
	private ItemData info;
	public UserInfoLinkFourClickListener(WeShopUserInfoView weshopuserinfoview,
			ItemData itemdata) {
		view = weshopuserinfoview;
		info = itemdata;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view),
				info.linkFour.target, null);
	}
}
