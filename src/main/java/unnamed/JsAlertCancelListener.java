/*
 * Dismisses the dialog for whichever button was pressed; which is never read.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page script's alert. */
final class JsAlertCancelListener implements DialogInterface.OnClickListener {
    JsAlertCancelListener(Object owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
