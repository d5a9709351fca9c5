package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopOrderCartView;

public final class CartCheckoutClickListener implements View.OnClickListener {

	final WeShopOrderCartView cartView;

	public CartCheckoutClickListener(WeShopOrderCartView cartView) {
		this.cartView = cartView;
	}

	public final void onClick(View view) {
		// Checkout needs an address. With one, progress is shown and OrderCartHolder is posted.
		// Without one, a prompt asks the user to fill it in.
		if (WeShopOrderCartView.getOrder(cartView).address != null) {
			WeShopOrderCartView.getProgressDialog(cartView).show();
			WeShopOrderCartView.getHandler(cartView).post(new OrderCartHolder(this));
		} else {
			WeShopOrderCartView.showMessage(cartView, WeShopOrderCartView.getActivity(cartView),
					"请填写收货地址！");
		}
	}
}
