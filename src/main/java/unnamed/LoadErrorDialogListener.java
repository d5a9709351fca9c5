/*
 * Dismisses the dialog, whatever button the which argument names.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the alert. */
final class LoadErrorDialogListener implements DialogInterface.OnClickListener {
    LoadErrorDialogListener(LoadReceiversRunnable owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
