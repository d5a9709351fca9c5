/*
 * Runnable the history loader posts to the UI handler after an exception; it shows the exception's
 * message through the history view's showError.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

final class MessageHistoryLoadErrorRunnable implements Runnable {
	private MessageHistoryLoadTask task;
	private Exception error;
	
	MessageHistoryLoadErrorRunnable(MessageHistoryLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}
	
	@Override
	public final void run() {
		WeShopMessageHistroyListView.showError(task.activity, WeShopMessageHistroyListView.getActivity(task.activity), this.error.getMessage());
	}
}
