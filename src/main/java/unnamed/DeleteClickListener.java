/*
 * Confirm handler of the delete dialog. It dismisses the dialog before starting the request
 * thread, and the request reaches the row through itemCheckListener.
 */
package unnamed;

import android.content.DialogInterface;

/** Deletes the cart line on a worker thread. */
final class DeleteClickListener implements DialogInterface.OnClickListener {
    final ItemActionClickListener itemCheckListener;

    DeleteClickListener(ItemActionClickListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new Thread(new CartDeleteRequest(this)).start();
    }
}
