/*
 * Fetches the order price for the current SKU, buy count and receiver off the UI thread, then
 * posts the result to the view's handler for OrderDataUpdater to apply. An exception is printed,
 * and nothing is posted.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopOrderSubmitView;

final class OrderDataLoader implements Runnable {
	final OrderResultListener owner;
	
	OrderDataLoader(OrderResultListener listener) {
		this.owner = listener;
	}

	@Override
	public final void run() {
		try {
	        BuyCountResult order	= ServerApi.queryOrderPrice(WeShopOrderSubmitView.getActivity(this.owner.view), WeShopOrderSubmitView.getSku(this.owner.view).itemId, WeShopOrderSubmitView.getSku(this.owner.view).buyCount, WeShopOrderSubmitView.getReceiverId(this.owner.view), WeShopOrderSubmitView.getSku(this.owner.view).skuId);
	        WeShopOrderSubmitView.getHandler(this.owner.view).post(new OrderDataUpdater(this, order));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
