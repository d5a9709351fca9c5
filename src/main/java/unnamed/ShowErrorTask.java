/*
 * Shows the message of an exception caught while loading orders, using the order view's activity.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMyOrderView;

final class ShowErrorTask implements Runnable {
	private LoadOrdersTask task;

	private Exception error;

	ShowErrorTask(LoadOrdersTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		WeShopMyOrderView.showMessage(task.view, WeShopMyOrderView.getActivity(task.view),
				error.getMessage());
	}
}
