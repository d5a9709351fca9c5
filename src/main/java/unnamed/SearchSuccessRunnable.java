/*
 * Runs on the UI handler after a successful search: it dismisses the progress dialog, then shows
 * the display list. The first success creates a ShopHomeAdapter and attaches it to the list. Later
 * successes swap the adapter's items and notify it of the change.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopShopHomeView;

final class SearchSuccessRunnable implements Runnable {
	private SearchRunnable task;

	SearchSuccessRunnable(SearchRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getProgressDialog(this.task.homeView).dismiss();
		if (WeShopShopHomeView.getShopAdapter(this.task.homeView) == null) {
			WeShopShopHomeView.setShopAdapter(this.task.homeView, 
					new ShopHomeAdapter(this.task.homeView,
							WeShopShopHomeView.getActivity(this.task.homeView),
							WeShopShopHomeView.getDisplayList(this.task.homeView)));
			WeShopShopHomeView.getListView(this.task.homeView)
					.setAdapter(
							WeShopShopHomeView.getShopAdapter(this.task.homeView));
		} else {
			WeShopShopHomeView.getShopAdapter(this.task.homeView).setItems(
					WeShopShopHomeView.getDisplayList(this.task.homeView));
			WeShopShopHomeView.getShopAdapter(this.task.homeView)
					.notifyDataSetChanged();

			// The pending flag from a search-key search is cleared only on this path, where an
			// adapter already existed.
			if (WeShopShopHomeView.isSearchPending(this.task.homeView)) {
				WeShopShopHomeView.setSearchPending(this.task.homeView, false);
			}
		}
	}
}
