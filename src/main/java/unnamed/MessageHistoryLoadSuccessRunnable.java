/*
 * Posted by the history loader when the server reports no success; it shows the stored history
 * result's status message through showError.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

final class MessageHistoryLoadSuccessRunnable implements Runnable {
	private MessageHistoryLoadTask task;
	
	MessageHistoryLoadSuccessRunnable(MessageHistoryLoadTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		WeShopMessageHistroyListView.showError(task.activity, WeShopMessageHistroyListView.getActivity(task.activity), WeShopMessageHistroyListView.getHistoryResult(task.activity).status.message);
	}
}
