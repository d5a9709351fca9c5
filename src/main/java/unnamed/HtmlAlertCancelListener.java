/*
 * A dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class HtmlAlertCancelListener implements DialogInterface.OnClickListener {
    HtmlAlertCancelListener(HtmlFileChooserClient client) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
