/*
 * Posted when a search response reports failure. It dismisses the progress dialog and shows the
 * response's status message.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopShopHomeView;

final class SearchFailureRunnable implements Runnable {
	private SearchRunnable task;
	private SearchResponse result;

	SearchFailureRunnable(SearchRunnable task, SearchResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getProgressDialog(this.task.homeView).dismiss();
		WeShopShopHomeView.showMessage(this.task.homeView, 
				WeShopShopHomeView.getActivity(this.task.homeView),
				this.result.status.message);
		// With no shop adapter yet, meaning no search has succeeded, the list's adapter is set to
		// null.
		if (WeShopShopHomeView.getShopAdapter(this.task.homeView) == null) {
			WeShopShopHomeView.getListView(this.task.homeView).setAdapter(null);
		}
	}
}
