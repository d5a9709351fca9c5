/*
 * Validates the quantity chosen in the count dialog and, when it is in range, sends the change on
 * a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2793985.view.WeShopCartView;

final class QuantityConfirmListener
  implements View.OnClickListener
{
  final QuantityClickListener parent;
  
  QuantityConfirmListener(QuantityClickListener parent)
  {
    this.parent = parent;
  }
  
  public final void onClick(View view)
  {
    // The cached dialog is closed and cleared first, so the next tap builds a new one whatever the
    // outcome.
    WeShopCartView.getCountDialog(parent.adapter.view).dismiss();
    WeShopCartView.setCountDialog(parent.adapter.view, null);
    // The edit quantity is the last value QuantityChangeListener stored. With stock 5, 6 is
    // rejected, 0 or less is rejected, and 3 is sent.
    if (WeShopCartView.getEditQuantity(parent.adapter.view) > parent.adapter.items.get(WeShopCartView.getEditPosition(parent.adapter.view)).stock) {
      Toast.makeText(parent.adapter.activity, "库存不足", 0).show();
    } else if (WeShopCartView.getEditQuantity(parent.adapter.view) <= 0) {
      Toast.makeText(parent.adapter.activity, "购买数量必须大于0", 0).show();
    } else {
      new Thread(new CartEditNumRequest(this)).start();
    }
  }
}
