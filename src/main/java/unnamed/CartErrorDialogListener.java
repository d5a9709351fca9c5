package unnamed;

import android.content.DialogInterface;

/** Closes the cart's error alert. */
final class CartErrorDialogListener implements DialogInterface.OnClickListener {
    CartErrorDialogListener(CartLoadTask task) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
