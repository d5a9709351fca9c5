package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopCartView;

/** Exit on the cart's error alert: finishes the screen that hosts the cart. */
final class CartErrorDialogListener implements DialogInterface.OnClickListener {
    private final CartLoadTask task;

    CartErrorDialogListener(CartLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WeShopCartView.getActivity(task.view).finish();
    }
}
