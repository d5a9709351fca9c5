/*
 * Loads the next page of orders when the list is scrolled to its end, by starting the view's load
 * task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopMyOrderView;

public final class OrderListScrollListener implements ScrollListener {
	private WeShopMyOrderView orderView;

	public OrderListScrollListener(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	public final void onScrolled(int first, int visibleCount, int total) {
		// When every row fits on screen, scrolling never loads another page.
		if (visibleCount >= total)
			return;
		// For example, first 15, visible 5 and total 20 reach the end. lastPosition stops the same
		// end position from loading twice.
		if ((first + visibleCount == total)
				&& (first != WeShopMyOrderView.getLastPosition(this.orderView))) {
			WeShopMyOrderView.setLastPosition(this.orderView, first);
			// Nothing loads on the last page or while a load is already running.
			if ((WeShopMyOrderView.getPage(this.orderView) >= WeShopMyOrderView.getPageCount(this.orderView))
					|| (WeShopMyOrderView.isLoading(this.orderView)))
				return;
			WeShopMyOrderView.nextPage(this.orderView);
			WeShopMyOrderView.getLoadingView(this.orderView).setVisibility(View.VISIBLE);
			new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
		}
	}
}
