/*
 * Launches action 200009 for the shown user, passing the id as a query fragment; for hpUid 42 the
 * params are "&hpUid=42". The view's action code is set to the same value before launching.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class UserInfoHpUidClickListener implements
		android.view.View.OnClickListener {
	private WeShopUserInfoView view;
	private ItemData info;

	public UserInfoHpUidClickListener(WeShopUserInfoView weshopuserinfoview, ItemData itemdata) {
		view = weshopuserinfoview;
		info = itemdata;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionitem = new ActionItem();
		actionitem.type = 200009;
		actionitem.params = (new StringBuilder("&hpUid=")).append(info.user.hpUid)
				.toString();
		WeShopUserInfoView.setActionCode(view, 200009);
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view), actionitem, null);
	}
}
