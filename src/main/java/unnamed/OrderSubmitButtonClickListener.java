/*
 * Starts order submission on click. With a receiver on the order, it shows the progress dialog and
 * runs OrderSubmitTask on a new thread; without one, it shows a fixed error message and sends
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopOrderSubmitView;

public final class OrderSubmitButtonClickListener
  implements View.OnClickListener
{
  final WeShopOrderSubmitView orderSubmitView;

  public OrderSubmitButtonClickListener(WeShopOrderSubmitView orderSubmitView)
  {
    this.orderSubmitView = orderSubmitView;
  }

  public final void onClick(View view)
  {
    if (WeShopOrderSubmitView.getOrder(this.orderSubmitView).receiver != null)
    {
      WeShopOrderSubmitView.getProgressDialog(this.orderSubmitView).show();
      new Thread(new OrderSubmitTask(this)).start();
      return;
    }
    WeShopOrderSubmitView.showError(this.orderSubmitView, WeShopOrderSubmitView.getActivity(this.orderSubmitView), "请填写收货地址！");
  }
}
