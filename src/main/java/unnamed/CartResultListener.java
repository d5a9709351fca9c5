/*
 * Handles the result of the receiver picker for the order cart. It shows the chosen receiver's
 * name, address and phone, stores the receiver's id on the cart view and on the order, and starts
 * a background shipping fee calculation. The fee request runs only when the id differs from the
 * last one recorded, so picking the same receiver again refreshes the text without another
 * request.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopOrderCartView;

public final class CartResultListener implements ActivityResultCallback {
    final WeShopOrderCartView cartView;
    final OrderCartAdapter adapter;

    public CartResultListener(WeShopOrderCartView weShopOrderCartView, OrderCartAdapter cartAdapter2) {
        this.cartView = weShopOrderCartView;
        this.adapter = cartAdapter2;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ReceiverInfo receiverInfo;
        // Acts only on request code 60234 with result 10002 or 10003 and a non-null ReceiverInfo
        // extra. For those result codes the intent is read, so it must not be null.
        if (requestCode == 60234 && ((resultCode == 10002 || resultCode == 10003) && (receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo")) != null)) {
            // Shows the receiver and phone rows and hides the empty placeholder (0 is VISIBLE, 8
            // is GONE).
            WeShopOrderCartView.getReceiverView(this.cartView).setVisibility(0);
            WeShopOrderCartView.getPhoneView(this.cartView).setVisibility(0);
            WeShopOrderCartView.getEmptyReceiverView(this.cartView).setVisibility(8);
            String string = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.receiver_label);
            // Prefers fullAddress, then address. If both are empty the receiver text keeps its
            // previous value.
            if (!receiverInfo.fullAddress.equals("")) {
                WeShopOrderCartView.getReceiverView(this.cartView).setText(string + " " + receiverInfo.receiverName + "  " + receiverInfo.fullAddress);
            } else if (!receiverInfo.address.equals("")) {
                WeShopOrderCartView.getReceiverView(this.cartView).setText(string + " " + receiverInfo.receiverName + "  " + receiverInfo.address);
            }
            WeShopOrderCartView.getPhoneView(this.cartView).setText(receiverInfo.mobileNumber);
            WeShopOrderCartView.setReceiverId(this.cartView, (long) receiverInfo.id);
            WeShopOrderCartView.getOrder(this.cartView).address = receiverInfo;
            if (WeShopOrderCartView.getLastReceiverId(this.cartView) == receiverInfo.id) {
                return;
            }
            // The id is recorded before the thread starts, so a second pick of the same receiver
            // while the request is still running is also skipped.
            WeShopOrderCartView.setLastReceiverId(this.cartView, receiverInfo.id);
            new Thread(new ShippingFeeTask(this, receiverInfo)).start();
        }
    }
}
