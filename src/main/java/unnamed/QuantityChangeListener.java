/*
 * Stores each quantity picked in the count dialog as the cart's edit quantity and warns when it
 * exceeds the edited row's stock.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.view.WeShopCartView;

final class QuantityChangeListener
  implements BuyCountListener
{
  private QuantityClickListener parent;
  
  QuantityChangeListener(QuantityClickListener parent)
  {
    this.parent = parent;
  }
  
  public final void onQuantityChanged(int quantity)
  {
    WeShopCartView.setEditQuantity(parent.adapter.view, quantity);
    // The value is stored before this check, so with stock 5, choosing 6 warns but 6 is still
    // kept.
    if (quantity > parent.adapter.items.get(WeShopCartView.getEditPosition(parent.adapter.view)).stock) {
      Toast.makeText(parent.adapter.activity, "库存不足", 0).show();
    }
  }
}
