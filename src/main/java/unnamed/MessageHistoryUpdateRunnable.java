/*
 * Merges a freshly loaded history page into the shared message list. It removes the old load-more
 * row and prepends the page's messages one by one, blanking times less than 20 minutes apart.
 * While pages remain it adds a new load-more row. It then refreshes the existing adapter, or
 * creates one for page 1. Finally it clears the loading flag and copies the page count and index
 * from the server's paging data.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class MessageHistoryUpdateRunnable implements Runnable {
	private WeShopMessageHistroyListView activity;
	
	public MessageHistoryUpdateRunnable(WeShopMessageHistroyListView activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Drop the "load more" row, it is added again below if needed
		if (WeShopMessageHistroyListView.getMessages(this.activity).size() > 0) {
			if (((MessageItem) WeShopMessageHistroyListView.getMessages(this.activity).get(0)).uid == 0) {
				WeShopMessageHistroyListView.getMessages(this.activity).remove(0);
			}
		}

		if (WeShopMessageHistroyListView.getHistoryResult(this.activity).messages.size() > 0) {
			// On page 1 the first-time and last-time markers start from element 0 of the page, the
			// message that ends up lowest in the list. Later sends compare against the last time.
			if(WeShopMessageHistroyListView.getPage(this.activity)==1){
				WeShopMessageHistroyListView.setFirstTime(this.activity, ((MessageItem) WeShopMessageHistroyListView.getHistoryResult(this.activity).messages.get(0)).time);
				WeShopMessageHistroyListView.setLastTime(this.activity, ((MessageItem) WeShopMessageHistroyListView.getHistoryResult(this.activity).messages.get(0)).time);
			}
			for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(this.activity).messages.size(); i++) {
				MessageItem message = (MessageItem) WeShopMessageHistroyListView.getHistoryResult(this.activity).messages.get(i);
				try {
					long olddate = WeShopMessageHistroyListView.getDateFormat(this.activity).parse(WeShopMessageHistroyListView.getFirstTime(this.activity)).getTime();
					long newdate = WeShopMessageHistroyListView.getDateFormat(this.activity).parse(message.time).getTime();
					// Gap in minutes between the message below and this one. A marker at 10:30 and
					// a message at 10:05 give 25, so the time stays; 10:15 gives 15, so it is
					// blanked. firstTime then moves on to this message.
					long dtime = (olddate - newdate) / 1000 / 60;
					WeShopMessageHistroyListView.setFirstTime(this.activity, message.time);
					// The time is only shown when at least 20 minutes lie between two messages
					if (dtime < 20) {
						message.time = "";
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Each page message goes to index 0, so the page order is reversed and its last
				// element ends up on top.
				WeShopMessageHistroyListView.getMessages(this.activity).add(0, WeShopMessageHistroyListView.getHistoryResult(this.activity).messages.get(i));
			}
			if (WeShopMessageHistroyListView.getHistoryResult(this.activity).paging.pageCount > WeShopMessageHistroyListView.getPage(this.activity)) {
				// A default MessageItem serves as the load-more row, which the adapter draws as
				// such when its uid is 0.
				MessageItem loadMore = new MessageItem();
				WeShopMessageHistroyListView.getMessages(this.activity).add(0, loadMore);
			}
			if (WeShopMessageHistroyListView.getPage(this.activity) > 1) {
				// For later pages the adapter already on the list is reused and pointed at the
				// shared list. With 10 new rows after the load-more row, position 10 is the newest
				// of them, just above the earlier top.
				this.activity.adapter = (MessageHistoryAdapter) WeShopMessageHistroyListView.getMessageListView(this.activity).getAdapter();
				this.activity.adapter.messages = WeShopMessageHistroyListView.getMessages(this.activity);
				this.activity.adapter.notifyDataSetChanged();
				WeShopMessageHistroyListView.getMessageListView(this.activity).setSelection(WeShopMessageHistroyListView.getHistoryResult(this.activity).messages.size());
			} else {
				// For page 1 a new adapter is set, and the list jumps to the end, where the newest
				// message is.
				this.activity.adapter = new MessageHistoryAdapter(this.activity, WeShopMessageHistroyListView.getActivity(this.activity), WeShopMessageHistroyListView.getMessages(this.activity));
				WeShopMessageHistroyListView.getMessageListView(this.activity).setAdapter(this.activity.adapter);
				WeShopMessageHistroyListView.getMessageListView(this.activity).setSelection(this.activity.adapter.getCount());
			}
		}

		// Runs even for an empty page, so the loading flag is cleared and the paging data is taken
		// over.
		WeShopMessageHistroyListView.setLoading(this.activity, false);
		WeShopMessageHistroyListView.setPageCount(this.activity, WeShopMessageHistroyListView.getHistoryResult(this.activity).paging.pageCount);
		// The page number follows the server's pageIndex rather than the value that was requested.
		WeShopMessageHistroyListView.setPage(this.activity, WeShopMessageHistroyListView.getHistoryResult(this.activity).paging.pageIndex);
	}
}
