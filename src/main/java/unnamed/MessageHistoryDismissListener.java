/*
 * Dialog button listener for the message history view that only dismisses the dialog; its
 * constructor argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

public final class MessageHistoryDismissListener implements DialogInterface.OnClickListener {
	public MessageHistoryDismissListener(WeShopMessageHistroyListView view) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
