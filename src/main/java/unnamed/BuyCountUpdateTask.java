/*
 * Runs off the UI thread. It asks ServerApi.queryOrderPrice for the price of the sku at newCount
 * for the current receiver, then posts the result to the view's handler, where
 * BuyCountUpdateResultTask applies it. Any exception is only printed: nothing is shown and the
 * changed flag stays set.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopOrderSubmitView;

final class BuyCountUpdateTask
  implements Runnable
{
  final BuyCountConfirmClickListener confirmListener;

  BuyCountUpdateTask(BuyCountConfirmClickListener confirmListener)
  {
    this.confirmListener = confirmListener;
  }

  public final void run()
  {
    try
    {
      BuyCountResult result = ServerApi.queryOrderPrice(WeShopOrderSubmitView.getActivity(this.confirmListener.dialogOpener.orderSubmitView), WeShopOrderSubmitView.getSku(this.confirmListener.dialogOpener.orderSubmitView).itemId, WeShopOrderSubmitView.getNewCount(this.confirmListener.dialogOpener.orderSubmitView), WeShopOrderSubmitView.getReceiverId(this.confirmListener.dialogOpener.orderSubmitView), WeShopOrderSubmitView.getSku(this.confirmListener.dialogOpener.orderSubmitView).skuId);
      WeShopOrderSubmitView.getHandler(this.confirmListener.dialogOpener.orderSubmitView).post(new BuyCountUpdateResultTask(this, result));
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
