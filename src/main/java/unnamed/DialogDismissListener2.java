package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopOrderSubmitView;

/**
 * Closes the dialog on any button; the view argument is ignored.
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
	public DialogDismissListener2(WeShopOrderSubmitView view) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		 dialog.dismiss(); 
	}
}
