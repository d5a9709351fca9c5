/*
 * Background loader for one page of message history, ten messages per page, using the action
 * item's params and the view's current page number. It marks the view as loading and stores the
 * server answer on the view. On success it hands over to showHistory. On a failed status it steps
 * the page back, clears the flag and posts the status message to the UI handler.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

public final class MessageHistoryLoadTask implements Runnable {
	final WeShopMessageHistroyListView activity;
	
	public MessageHistoryLoadTask(WeShopMessageHistroyListView activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		WeShopMessageHistroyListView.setLoading(this.activity, true);
		try {
			// The page is only read here, so the page to fetch must be set before the thread
			// starts.
			WeShopMessageHistroyListView.setHistoryResult(this.activity, ServerApi.loadMessages(WeShopMessageHistroyListView.getActivity(this.activity),
					WeShopMessageHistroyListView.getActionItem(this.activity).params, 10, WeShopMessageHistroyListView.getPage(this.activity)));
			if(!WeShopMessageHistroyListView.getHistoryResult(this.activity).status.success){
				WeShopMessageHistroyListView.setPage(this.activity, WeShopMessageHistroyListView.getPage(this.activity) - 1);
				WeShopMessageHistroyListView.setLoading(this.activity, false);
				WeShopMessageHistroyListView.getUiHandler(this.activity).post(new MessageHistoryLoadSuccessRunnable(this));
			}else{
				// On success the loading flag is not cleared here; that is left to the work behind
				// showHistory.
				WeShopMessageHistroyListView.showHistory(this.activity);
			}
		} catch (Exception e) {
			// On a failure the page steps back and the flag is cleared, so scrolling loads the same
			// page again.
			WeShopMessageHistroyListView.setPage(this.activity, WeShopMessageHistroyListView.getPage(this.activity) - 1);
			WeShopMessageHistroyListView.setLoading(this.activity, false);
			WeShopMessageHistroyListView.getUiHandler(this.activity).post(new MessageHistoryLoadErrorRunnable(this, e));
		}
	}
}
