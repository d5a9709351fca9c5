/*
 * Fetches the saved receiver address on a worker thread, then opens the base activity for a result
 * with that address and a new action item of type 210. The cart view's progress dialog is
 * dismissed whether the fetch succeeds or throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopOrderCartView;

final class CartCheckoutTask implements Runnable {
    private PickReceiverClickListener listener;

    CartCheckoutTask(PickReceiverClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            ReceiverAddress address = ServerApi.fetchReceiverAddress((Context) WeShopOrderCartView.getActivity(this.listener.view));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.listener.view), BaseActivity.class);
            ActionItem item = new ActionItem();
            item.type = 210;
            intent.putExtra("ReceiverInfo", address);
            intent.putExtra("ActionItem", item);
            // This request code is the one CartResultListener checks before it reads the returned
            // receiver.
            WeShopOrderCartView.getActivity(this.listener.view).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(this.listener.view).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderCartView.getProgressDialog(this.listener.view).dismiss();
        }
    }
}
