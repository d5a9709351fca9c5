package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopOrderCartView;

public final class CartCheckoutClickListener implements View.OnClickListener {

	final WeShopOrderCartView view;

	public CartCheckoutClickListener(WeShopOrderCartView cartView) {
		this.view = cartView;
	}

	public final void onClick(View view) {
		// Checkout needs an address. With one, progress is shown and CartCheckoutRunnable is posted.
		// Without one, a prompt asks the user to fill it in.
		if (WeShopOrderCartView.getOrder(this.view).address != null) {
			WeShopOrderCartView.getProgressDialog(this.view).show();
			WeShopOrderCartView.getHandler(this.view).post(new CartCheckoutRunnable(this));
		} else {
			WeShopOrderCartView.showError(this.view, WeShopOrderCartView.getActivity(this.view),
					"请填写收货地址！");
		}
	}
}
