package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2793985.R;

/** The second action button of an order row: runs the action after the user confirms it. */
final class OrderSecondActionClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderInfo order;

    OrderSecondActionClickListener(OrderListAdapter adapter, OrderInfo order) {
        this.adapter = adapter;
        this.order = order;
    }

    public final void onClick(View view) {
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.tip)
                .setMessage(((ActionItem) order.actions.get(1)).title + "?")
                .setPositiveButton(R.string.ok, new ConfirmOrderDialogListener(this))
                .setNegativeButton(R.string.cancel, new OrderDismissListener(adapter.view)).show();
    }
}
