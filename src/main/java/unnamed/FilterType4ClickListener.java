package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class FilterType4ClickListener implements
		View.OnClickListener {
	
	private WeShopUserInfoView view;
	
	public FilterType4ClickListener(
			WeShopUserInfoView weShopUserInfoView) {
		this.view = weShopUserInfoView;
	}

	@Override
	public final void onClick(View v) {
		// Only FilterType differs among these listeners. Type and action code are always 232, the
		// type of my orders.
		ActionItem action = new ActionItem();
		action.type = 232;
		WeShopUserInfoView.setActionCode(view, 232);
		action.params = "FilterType=4";
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view), action, null);
	}

}
