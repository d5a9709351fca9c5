/*
 * Shows the server's status message after a load returned an unsuccessful status.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMyOrderView;

final class ShowLoadResultTask implements Runnable {
	private LoadOrdersTask task;

	ShowLoadResultTask(LoadOrdersTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopMyOrderView
				.showMessage(task.view, WeShopMyOrderView.getActivity(task.view),
						WeShopMyOrderView.getResult(task.view).status.message);
	}
}
