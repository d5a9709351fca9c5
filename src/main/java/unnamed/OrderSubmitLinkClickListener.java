/*
 * Opens the order's detail action through ActionLauncher when clicked, passing null as the third
 * argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopOrderSubmitView;

public final class OrderSubmitLinkClickListener
  implements View.OnClickListener
{
  private WeShopOrderSubmitView orderSubmitView;

  public OrderSubmitLinkClickListener(WeShopOrderSubmitView orderSubmitView)
  {
    this.orderSubmitView = orderSubmitView;
  }

  public final void onClick(View view)
  {
    ActionLauncher.launch(WeShopOrderSubmitView.getActivity(this.orderSubmitView), WeShopOrderSubmitView.getOrder(this.orderSubmitView).detailAction, null);
  }
}
