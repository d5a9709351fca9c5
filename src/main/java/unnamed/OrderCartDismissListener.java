/*
 * Dialog button handler for the order cart view that only dismisses the dialog; the cart view
 * passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopOrderCartView;

public final class OrderCartDismissListener implements DialogInterface.OnClickListener {
    public OrderCartDismissListener(WeShopOrderCartView weShopOrderCartView) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
