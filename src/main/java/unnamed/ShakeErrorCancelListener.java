/*
 * A dialog button listener that only dismisses the dialog it was clicked on.
 */
package unnamed;

import android.content.DialogInterface;

final class ShakeErrorCancelListener implements DialogInterface.OnClickListener {
    ShakeErrorCancelListener(ShakeErrorTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
