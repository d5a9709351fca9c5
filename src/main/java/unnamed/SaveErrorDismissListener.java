/*
 * Closes the dialog whichever button is pressed; the owner passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the alert. */
final class SaveErrorDismissListener implements DialogInterface.OnClickListener {
    SaveErrorDismissListener(ErrorDialogRunnable owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
