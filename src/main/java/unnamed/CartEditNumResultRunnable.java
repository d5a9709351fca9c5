/*
 * Applies the outcome of a cart quantity edit on the UI handler. On success it adjusts the running
 * total when the row is checked, stores the new quantity on the row and refreshes the list. On
 * failure it shows the server message.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopCartView;

final class CartEditNumResultRunnable implements Runnable {
	private CartEditNumRequest requestTask;
	private ResponseStatus response;

	CartEditNumResultRunnable(final CartEditNumRequest requestTask,
			final ResponseStatus response) {
		this.requestTask = requestTask;
		this.response = response;
	}

	@Override
	public final void run() {
		if (response.success) {
			if (requestTask.parent.parent.adapter.items.get(
					WeShopCartView.getEditPosition(requestTask.parent.parent.adapter.view)).checked) {

			// Only the difference is applied. Price 12.5 with an old quantity of 2 and a new
			// quantity of 5 adds 12.5 × 3 = 37.5; lowering the quantity gives a negative delta and
			// subtracts.
			WeShopCartView.setTotalPrice(
					requestTask.parent.parent.adapter.view,
					WeShopCartView.getTotalPrice(
							requestTask.parent.parent.adapter.view)
							+ Double.parseDouble(requestTask.parent.parent.adapter.items
									.get(
											WeShopCartView
													.getEditPosition(requestTask.parent.parent.adapter.view)).commodity.price)
							* (WeShopCartView
									.getEditQuantity(requestTask.parent.parent.adapter.view) - WeShopCartView
									.getOldQuantity(requestTask.parent.parent.adapter.view)));

			// The total is shown as its absolute value, so a negative total is displayed without
			// its sign.
			WeShopCartView.getTotalPriceText(
					requestTask.parent.parent.adapter.view)
					.setText(
							""
									+ DensityUtil
											.formatPrice(Math.abs(WeShopCartView
													.getTotalPrice(requestTask.parent.parent.adapter.view))));
			}
			// The row's quantity is updated whether or not it is checked, so later total changes
			// for this row use the new quantity.
			requestTask.parent.parent.adapter.items.get(
					WeShopCartView.getEditPosition(requestTask.parent.parent.adapter.view)).quantity = WeShopCartView
					.getEditQuantity(requestTask.parent.parent.adapter.view);
			WeShopCartView.getAdapter().notifyDataSetChanged();
		} else {
			WeShopCartView.showError(
					requestTask.parent.parent.adapter.view,
					requestTask.parent.parent.adapter.activity,
					response.message);
		}
	}
}
