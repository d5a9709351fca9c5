/*
 * Appends a newly sent message to the history list and then clears the input box. Before adding,
 * it compares the message time with the view's last time and blanks the shown time when fewer than
 * 20 minutes passed. It then creates the adapter for the first message, or refreshes the adapter
 * and scrolls to the end.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAppendRunnable implements Runnable {
	private MessageSendTask task;
	private VerifyMessageResponse result;
	
	MessageAppendRunnable(MessageSendTask task, VerifyMessageResponse result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		try {
			// With no last time, the gap is measured from zero, so the first message keeps its
			// time.
			long olddate = 0;
			if (WeShopMessageHistroyListView.getLastTime(task.host.historyView) != null && !WeShopMessageHistroyListView.getLastTime(task.host.historyView).equals("")) {
				olddate = WeShopMessageHistroyListView.getDateFormat(task.host.historyView).parse(WeShopMessageHistroyListView.getLastTime(task.host.historyView)).getTime();
			}
			long newdate = WeShopMessageHistroyListView.getDateFormat(task.host.historyView).parse(result.item.time).getTime();
			// Milliseconds become whole minutes. A gap of 1,500,000 ms gives 25, so the time
			// stays; 900,000 ms gives 15, so it is cleared.
			long dtime = (newdate - olddate) / 1000 / 60;
			// The last time is updated even when the display is blanked, so each gap counts from
			// the previous message, not from the last time shown.
			WeShopMessageHistroyListView.setLastTime(task.host.historyView, result.item.time);
			// The time is only shown when at least 20 minutes passed since the previous message
			if (dtime < 20) {
				result.item.time = "";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessages(task.host.historyView).add(result.item);
		if(task.host.historyView.adapter==null){
			task.host.historyView.adapter=new MessageHistoryAdapter(task.host.historyView, WeShopMessageHistroyListView.getActivity(task.host.historyView), WeShopMessageHistroyListView.getMessages(task.host.historyView));
			WeShopMessageHistroyListView.getMessageListView(task.host.historyView).setAdapter(task.host.historyView.adapter);
		}else{
			task.host.historyView.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getMessageListView(task.host.historyView).setSelection(WeShopMessageHistroyListView.getMessages(task.host.historyView).size() - 1);
		}
		WeShopMessageHistroyListView.getMessageInput(task.host.historyView).setText("");
	}
}
