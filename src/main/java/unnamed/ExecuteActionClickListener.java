/*
 * On click, starts a FriendDynamicLoadTask for an action item of type 262 in mode 1, with the user
 * info view's activity as context and no inner item, container or layout parameters.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class ExecuteActionClickListener implements
		android.view.View.OnClickListener {
	private WeShopUserInfoView view;

	public ExecuteActionClickListener(WeShopUserInfoView weshopuserinfoview) {
		view = weshopuserinfoview;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionitem = new ActionItem();
		actionitem.type = 262;
		(new FriendDynamicLoadTask(WeShopUserInfoView.getActivity(view), actionitem, 1, null, null, null)).execute();
	}
}
