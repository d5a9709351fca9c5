/*
 * Posted to the UI handler when SearchRunnable throws; it only dismisses the home view's progress
 * dialog.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopShopHomeView;

final class SearchExceptionRunnable implements Runnable {
	private SearchRunnable task;

	SearchExceptionRunnable(SearchRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getProgressDialog(this.task.homeView).dismiss();
	}
}
