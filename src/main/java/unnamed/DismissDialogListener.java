/*
 * Dialog button listener that dismisses the dialog on any button; the home view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopShopHomeView;

public final class DismissDialogListener implements
		DialogInterface.OnClickListener {

	public DismissDialogListener(WeShopShopHomeView homeView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
