/*
 * Opens a shop by launching an action of type 200010 whose params carry shopId, taken from the
 * shop currently loaded in the detail page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class OpenShopByIdClickListener implements View.OnClickListener {
	// 按店铺 ID 跳转店铺
	private WeShopDetailPageView view;

	public OpenShopByIdClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		ActionItem item = new ActionItem();
		item.type = 200010;
		item.params = "&shopId=" + WeShopDetailPageView.getDetail(view).shop.shopId;

		ActionLauncher.launch(WeShopDetailPageView.getActivity(view),
				item, null);
	}
}
