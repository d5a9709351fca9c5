/*
 * Posted when sending a message gets a failed status; it shows the server's status message through
 * the history view's showError.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

final class MessageSendSuccessRunnable implements Runnable {
	private MessageSendTask task;
	private VerifyMessageResponse result;
	
	MessageSendSuccessRunnable(MessageSendTask task, VerifyMessageResponse result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopMessageHistroyListView.showError(task.host.historyView, WeShopMessageHistroyListView.getActivity(task.host.historyView), this.result.status.message);
	}
}
