/*
 * Reloads the order list from the first page when a launched screen returns result code 60235; any
 * other result changes nothing.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.view.WeShopMyOrderView;

public final class OrderActivityResultListener implements
		ActivityResultCallback {
	private WeShopMyOrderView orderView;

	public OrderActivityResultListener(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == 60235) {
			// The list is cleared first, so the reload replaces the orders instead of adding to
			// them.
			WeShopMyOrderView.getOrders(this.orderView).clear();
			WeShopMyOrderView.setPage(this.orderView, 1);
			new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
		}
	}
}
