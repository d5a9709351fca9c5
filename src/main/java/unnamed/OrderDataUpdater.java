/*
 * Applies a BuyCountResult to the order view on the UI thread. On success it stores the result,
 * then swaps in a new postage and coupon discount. Each swap removes the old amount from the
 * running total, stores the new one and adds it back. It then redraws the total with two decimals.
 * On failure it shows the server message instead.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopOrderSubmitView;

final class OrderDataUpdater implements Runnable {
	private OrderDataLoader owner;
	private BuyCountResult data;
	
	OrderDataUpdater(OrderDataLoader loader, BuyCountResult result) {
		this.owner	= loader;
		this.data	= result;
	}

	@Override
	public final void run() {
		if (this.data.status.success) {
	        WeShopOrderSubmitView.setPriceResult(this.owner.owner.view, this.data);
	        // Postage applies only when a non-empty freight fee exists; otherwise
	        // the old postage stays in the total.
	        if ((this.data.freight != null) && (this.data.freight.fee != null) && (this.data.freight.fee.amount != null) && !this.data.freight.fee.amount.equals("")) {
	            // Example: total 100.00 with old postage 10 and fee "12" goes 100 to 90 to 102, so
	            // postage is never counted twice.
	            WeShopOrderSubmitView.removeFromTotal(this.owner.owner.view, WeShopOrderSubmitView.getPostage(this.owner.owner.view));
	            WeShopOrderSubmitView.setPostage(this.owner.owner.view, Double.parseDouble(this.data.freight.fee.amount));
	            WeShopOrderSubmitView.addToTotal(this.owner.owner.view, WeShopOrderSubmitView.getPostage(this.owner.owner.view));

	            // "%.2f" rounds to two decimals, so 102 shows as the currency symbol followed by
	            // "102.00".
	            WeShopOrderSubmitView.getTotalTextView(this.owner.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.owner.owner.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(this.owner.owner.view)));
	        }
	        // Same subtract-then-add step, applied to the coupon's discount as a negative fee.
	        if ((this.data.coupon.count > 0) && (this.data.coupon.selected != null) && !this.data.coupon.selected.amount.equals("")) {
	        	WeShopOrderSubmitView.removeFromTotal(this.owner.owner.view, WeShopOrderSubmitView.getFee(this.owner.owner.view));
	            // Stored as a negative fee: with an old fee of 0 and a coupon of "5", a total of
	            // 102 becomes 97.
	            WeShopOrderSubmitView.setFee(this.owner.owner.view, -Double.parseDouble(this.data.coupon.selected.amount));
	            WeShopOrderSubmitView.addToTotal(this.owner.owner.view, WeShopOrderSubmitView.getFee(this.owner.owner.view));

	            WeShopOrderSubmitView.getTotalTextView(this.owner.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.owner.owner.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(this.owner.owner.view)));
	        }
		}
		else {
			// The stored price result, postage and fee stay as they were when the query fails.
			WeShopOrderSubmitView.showError(this.owner.owner.view, WeShopOrderSubmitView.getActivity(this.owner.owner.view), this.data.status.message);
		}
	}
}
