/*
 * Shows a confirmation dialog over the adapter's activity. The positive button hands this
 * listener, with its item and position, to DeleteClickListener. The negative button goes to
 * DialogDismissListener with the adapter's view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2793985.R;

/** Asks whether to delete the cart line. */
final class ItemActionClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    final CartItem item;
    final int position;

    ItemActionClickListener(CartAdapter adapter, CartItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.tip).setMessage(R.string.cart_delete_confirm)
                .setPositiveButton(R.string.delete, new DeleteClickListener(this))
                .setNegativeButton(R.string.cancel_text, new DialogDismissListener(adapter.view)).show();
    }
}
