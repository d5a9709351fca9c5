/*
 * Avatar click handler that launches action type 200009 with the message's uid as the hpUid
 * parameter, for example &hpUid=42.
 */
package unnamed;

import android.view.View;

final class MessageItemClickListener implements View.OnClickListener {
	private MessageHistoryAdapter adapter;
	private MessageItem message;
	
	MessageItemClickListener(MessageHistoryAdapter adapter, MessageItem message) {
		this.adapter = adapter;
		this.message = message;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.type = 200009;
		item.params = "&hpUid=" + this.message.uid;
		ActionLauncher.launch(this.adapter.activity, item, null);
	}
}
