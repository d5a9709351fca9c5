/*
 * Applies a shipping fee response on the UI thread. For each group of shipping rows, it updates
 * the group's first row when a response item has the same id. It then refreshes the list and
 * recomputes the order total as the goods total plus each fee with a positive status. A failed
 * status shows the server message and changes nothing.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopOrderCartView;

import java.util.ArrayList;

final class ShippingFeeResultRunnable implements Runnable {
    private ShippingFeeTask task;
    private ShippingResponse response;

    ShippingFeeResultRunnable(ShippingFeeTask shippingFeeTask, ShippingResponse shippingResponse) {
        this.task = shippingFeeTask;
        this.response = shippingResponse;
    }

    @Override
    public final void run() {
        if (this.response.status.success) {
            for (int i = 0; i < this.task.parent.cartView.shippingRows.size(); i++) {
                CartItemRow cartItemRow = (CartItemRow) ((ArrayList) this.task.parent.cartView.shippingRows.get(i)).get(0);
                for (int j = 0; j < this.response.items.size(); j++) {
                    if (cartItemRow.id == ((ShippingItem) this.response.items.get(j)).id) {
                        // Status -1 or 0 shows the shipping label with the line text as the value.
                        // Status 1 shows the line text as the name and the formatted detail as the
                        // value. Any other status leaves the row unchanged.
                        switch (((ShippingItem) this.response.items.get(j)).line.status) {
                            case -1:
                            case 0:
                                cartItemRow.name = WeShopOrderCartView.getActivity(this.task.parent.cartView).getResources().getString(R.string.shipping_label);
                                cartItemRow.value = ((ShippingItem) this.response.items.get(j)).line.text;
                                break;
                            case 1:
                                cartItemRow.name = ((ShippingItem) this.response.items.get(j)).line.text;
                                cartItemRow.value = ((ShippingItem) this.response.items.get(j)).line.detail.format();
                                break;
                        }
                    }
                }
            }
            this.task.parent.adapter.notifyDataSetChanged();
            // The total restarts from the goods total, so applying a second response does not
            // count fees twice.
            WeShopOrderCartView.setOrderTotal(this.task.parent.cartView, WeShopOrderCartView.getGoodsTotal(this.task.parent.cartView));
            for (int i = 0; i < this.response.items.size(); i++) {
                ShippingLine line = ((ShippingItem) this.response.items.get(i)).line;
                // Only fees with a status above 0 and a non-empty value count: goods of 100 with
                // fee values "8" and "5" give 113.
                if (line.status > 0 && line.detail != null && line.detail.value != null && !line.detail.value.equals("")) {
                    WeShopOrderCartView.addToOrderTotal(this.task.parent.cartView, Double.parseDouble(line.detail.value));
                }
            }
            // Shown with two decimals after the currency symbol, so 113 becomes the symbol
            // followed by "113.00".
            WeShopOrderCartView.getTotalPriceView(this.task.parent.cartView).setText(WeShopOrderCartView.getCurrencySymbol(this.task.parent.cartView) + String.format("%.2f", Double.valueOf(WeShopOrderCartView.getOrderTotal(this.task.parent.cartView))));
            return;
        }
        WeShopOrderCartView.showError(this.task.parent.cartView, WeShopOrderCartView.getActivity(this.task.parent.cartView), this.response.status.message);
    }
}
