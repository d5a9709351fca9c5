/*
 * Closes the dialog on any of its buttons for the order view and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopMyOrderView;

public final class OrderDismissListener implements
	android.content.DialogInterface.OnClickListener {

	public OrderDismissListener(WeShopMyOrderView weShopMyOrderView) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
