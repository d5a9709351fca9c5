package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopOrderCartView;

/**
 * Dialog button handler that only closes the dialog; the cart view argument is not kept.
 */
public final class DismissClickListener3 implements DialogInterface.OnClickListener {
    public DismissClickListener3(WeShopOrderCartView weShopOrderCartView) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
