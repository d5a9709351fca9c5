/*
 * Recomputes the displayed total price each time the buy count changes.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class PriceUpdateListener implements BuyCountListener {
    private WeShopDetailPageView view;

    public PriceUpdateListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onQuantityChanged(int quantity) {
        // The passed quantity is not used; the picker's current value times the unit price gives
        // the total. Example: 3 at 12.5 gives 37.5, shown as the currency text followed by
        // "37.50".
        double d = WeShopDetailPageView.getQuantityPicker(this.view).getQuantity() * WeShopDetailPageView.getUnitPrice(this.view);
        WeShopDetailPageView.getTotalPriceView(this.view).setText(WeShopDetailPageView.getDetail(this.view).item.price.currency + String.format("%.2f", new Object[]{Double.valueOf(d)}));
    }
}
