/*
 * Opens the quantity dialog for the cart row being edited and connects its range picker, confirm
 * and cancel buttons. The row comes from the edit position that CartItemTouchListener stores just
 * before this click. The range picker then reports each change to QuantityChangeListener, and
 * confirm hands off to QuantityConfirmListener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.component.MyRange;
import cn.zhui.client2793985.view.WeShopCartView;

final class QuantityClickListener
  implements View.OnClickListener
{
  final CartAdapter adapter;
  
  QuantityClickListener(CartAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  /**
   * The dialog is built for the tapped row and cached on the view. Confirm and cancel clear the
   * cache; one closed any other way is built afresh too.
   */
  public final void onClick(View view)
  {
    if ((WeShopCartView.getCountDialog(adapter.view) == null) || (!WeShopCartView.getCountDialog(adapter.view).isShowing()))
    {
      WeShopCartView.setCountDialog(adapter.view, new Dialog(adapter.activity));
      // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView.
      WeShopCartView.getCountDialog(adapter.view).requestWindowFeature(1);
      WeShopCartView.getCountDialog(adapter.view).setCanceledOnTouchOutside(true);
      WeShopCartView.getCountDialog(adapter.view).setContentView(R.layout.buy_count_dialog);
      WeShopCartView.getCountDialog(adapter.view).show();
      TextView stockView = (TextView)WeShopCartView.getCountDialog(adapter.view).findViewById(R.id.buy_count_stock);
      stockView.setText("" + adapter.items.get(WeShopCartView.getEditPosition(adapter.view)).stock);
      new MyRange(adapter.activity);
      MyRange range = (MyRange)WeShopCartView.getCountDialog(adapter.view).findViewById(R.id.buy_count_range);
      // The picker starts at the row's current quantity and is capped at its stock; for quantity 2
      // and stock 5 it starts at 2 and goes up to 5.
      range.setCount(adapter.items.get(WeShopCartView.getEditPosition(adapter.view)).quantity);
      range.setMax(adapter.items.get(WeShopCartView.getEditPosition(adapter.view)).stock);
      range.setOnChange(new QuantityChangeListener(this));
      WeShopCartView.getCountDialog(adapter.view).findViewById(R.id.buy_count_ok).setOnClickListener(new QuantityConfirmListener(this));
      WeShopCartView.getCountDialog(adapter.view).findViewById(R.id.buy_count_cancel).setOnClickListener(new DismissDialogClickListener(this));
    }
    else
    {
      // This branch is reached only while the cached dialog is still showing, so the call just
      // keeps it up.
      WeShopCartView.getCountDialog(adapter.view).show();
    }
  }
}
