package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopUserInfoView;

/**
 * On click, opens the target of linkOne through ActionLauncher with a null third argument.
 */
public final class UserInfoLinkOneClickListener implements
		android.view.View.OnClickListener {
	private WeShopUserInfoView view;
	private ItemData info;

	public UserInfoLinkOneClickListener(WeShopUserInfoView weshopuserinfoview, ItemData itemdata) {
		view = weshopuserinfoview;
		info = itemdata;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view),
				info.linkOne.target, null);
	}
}
