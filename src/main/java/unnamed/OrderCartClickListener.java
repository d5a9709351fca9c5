/*
 * Opens the cart order's own action with the cart view's activity when the bound view is clicked,
 * passing no extra data.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopOrderCartView;

public final class OrderCartClickListener implements View.OnClickListener {

	private WeShopOrderCartView cartView;

	public OrderCartClickListener(WeShopOrderCartView cartView) {
		this.cartView = cartView;
	}

	public final void onClick(View view) {
		ActionLauncher.launch(WeShopOrderCartView.getActivity(cartView), WeShopOrderCartView
				.getOrder(this.cartView).action, null);
	}
}
