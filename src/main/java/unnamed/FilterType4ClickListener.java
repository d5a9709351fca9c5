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
		// Only FilterType differs among these listeners. Type and filter mode are always 232, with
		// identical task arguments.
		ActionItem action = new ActionItem();
		action.type = 232;
		WeShopUserInfoView.setFilterMode(view, 232);
		action.params = "FilterType=4";
		new FilterTask(WeShopUserInfoView.getActivity(view), action, 1, null, null, null).execute();
	}

}
