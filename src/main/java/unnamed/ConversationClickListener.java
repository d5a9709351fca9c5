/*
 * Click handler for one conversation row. It builds an action of type 240 that carries the row's
 * user id, and launches it from the adapter's activity.
 */
package unnamed;

import android.view.View;

final class ConversationClickListener implements View.OnClickListener {
	private MessageListAdapter adapter;
	private ConversationItem item;
	
	ConversationClickListener(MessageListAdapter adapter, ConversationItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		// A new action is built on every click, so no state carries over between clicks.
		ActionItem ActionItem = new ActionItem();
		ActionItem.type = 240;
		// Type 240 action for this user. userId 42 gives "&ToUID=42&ItemId=0".
		ActionItem.params = "&ToUID=" + item.userId + "&ItemId=0";
		ActionLauncher.launch(adapter.activity, ActionItem, null);
	}
}
