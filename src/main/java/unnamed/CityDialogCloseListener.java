/*
 * Button listener that dismisses the dialog; the CityLoader argument is ignored and not stored.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the alert. */
final class CityDialogCloseListener implements DialogInterface.OnClickListener {
    CityDialogCloseListener(CityLoader owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
