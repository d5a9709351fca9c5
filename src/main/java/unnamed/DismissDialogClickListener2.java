package unnamed;

import android.content.DialogInterface;

/** Closes the alert. */
final class DismissDialogClickListener2 implements DialogInterface.OnClickListener {
    DismissDialogClickListener2(ErrorDialogRunnable owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
