/*
 * Dialog button handler that only dismisses the dialog, ignoring its CityLoader constructor
 * argument.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the alert. */
final class CityDialogDismissListener implements DialogInterface.OnClickListener {
    CityDialogDismissListener(CityLoader owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
