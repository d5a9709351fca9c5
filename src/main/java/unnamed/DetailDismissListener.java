/*
 * Dialog button handler for the order detail page that only dismisses the dialog; the page passed
 * in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopOrderDetailPage;

public final class DetailDismissListener implements DialogInterface.OnClickListener {
    public DetailDismissListener(WeShopOrderDetailPage weShopOrderDetailPage) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
