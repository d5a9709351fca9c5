/*
 * Dialog button handler that closes the dialog on any button; the logistics view passed in is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopLogisticView;

public final class DialogDismissClickListener implements android.content.DialogInterface.OnClickListener
{

    public DialogDismissClickListener(WeShopLogisticView view)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
