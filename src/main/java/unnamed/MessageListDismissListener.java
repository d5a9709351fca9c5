/*
 * Dialog button handler for the message list view that only closes the dialog; the constructor
 * keeps nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopMessageLastListView;

public final class MessageListDismissListener implements
DialogInterface.OnClickListener {
	public MessageListDismissListener(WeShopMessageLastListView weShopMessageLastListView) {
		
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
