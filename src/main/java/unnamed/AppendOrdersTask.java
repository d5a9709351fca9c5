/*
 * Shows a loaded page of orders in the list. It hides the loading footer and appends the fetched
 * orders to the view's order list. For the first page it builds a new OrderListAdapter and
 * attaches it to the list view; for later pages it refreshes the existing adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class AppendOrdersTask implements Runnable {
	private WeShopMyOrderView view;

	public AppendOrdersTask(WeShopMyOrderView orderView) {
		this.view = orderView;
	}

	@SuppressWarnings("unchecked")
	public final void run() {
		WeShopMyOrderView.getLoadingView(this.view).setVisibility(View.GONE);
		// An empty page leaves the list and adapter untouched, but loading is still cleared at the
		// end.
		if (WeShopMyOrderView.getResult(this.view).orders.size() > 0) {
			for(OrderInfo order : (ArrayList<OrderInfo>) WeShopMyOrderView.getResult(this.view).orders){
				 WeShopMyOrderView.getOrders(this.view).add(order);
			}
			// Page 1 always gets a fresh adapter, so a reset to page 1 rebuilds the list instead
			// of refreshing the old one.
			if(WeShopMyOrderView.getPage(this.view) > 1)
			{
				WeShopMyOrderView.getAdapter(this.view).orders = WeShopMyOrderView.getOrders(this.view);
				WeShopMyOrderView.getAdapter(this.view).notifyDataSetChanged();
			}else {
				OrderListAdapter listAdapter = new OrderListAdapter(
						this.view, WeShopMyOrderView.getActivity(this.view),
						WeShopMyOrderView.getDataProvider(this.view), WeShopMyOrderView.getOrders(this.view));
				WeShopMyOrderView.setAdapter(this.view, listAdapter);
				WeShopMyOrderView.getListView(this.view).setAdapter(WeShopMyOrderView.getAdapter(this.view));
			}
		}
		
		// This is cleared on every path, so the scroll listener, which checks isLoading, can
		// request the next page again.
		WeShopMyOrderView.setLoading(this.view, false);
	}
}
