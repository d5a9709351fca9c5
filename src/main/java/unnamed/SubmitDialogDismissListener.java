/*
 * Dialog button listener that only dismisses the dialog, whatever button was pressed; its
 * constructor ignores the view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopOrderSubmitView;

public final class SubmitDialogDismissListener implements DialogInterface.OnClickListener {
	public SubmitDialogDismissListener(WeShopOrderSubmitView view) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		 dialog.dismiss(); 
	}
}
