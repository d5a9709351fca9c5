/*
 * Applies a price query result on the handler's thread after BuyCountUpdateTask finishes. On
 * success it stores the result and derives the discount and freight. If the count is still marked
 * changed, it recomputes the total, commits newCount to the sku and refreshes both labels. On
 * failure it shows the server's status message and leaves the count as it was.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopOrderSubmitView;

final class BuyCountUpdateResultTask
  implements Runnable
{
  private BuyCountResult result;
  private BuyCountUpdateTask updateTask;

  BuyCountUpdateResultTask(BuyCountUpdateTask updateTask, BuyCountResult result)
  {
    this.updateTask = updateTask;
    this.result = result;
  }

  public final void run()
  {
    if (this.result.status.success)
    {
      WeShopOrderSubmitView.setPriceResult(this.updateTask.confirmListener.dialogOpener.orderSubmitView, this.result);
      // The discount comes from the selected coupon only when at least one coupon exists and the
      // selected amount is non-empty; otherwise it is 0.
      if ((this.result.coupon.count > 0) && (this.result.coupon.selected != null) && (this.result.coupon.selected.amount != null) && (!this.result.coupon.selected.amount.equals("")))
        WeShopOrderSubmitView.setDiscount(this.updateTask.confirmListener.dialogOpener.orderSubmitView, Double.parseDouble(this.result.coupon.selected.amount));
      else
        WeShopOrderSubmitView.setDiscount(this.updateTask.confirmListener.dialogOpener.orderSubmitView, 0.0D);
      // Freight falls back to 0 when there is no freight or no fee.
      if ((this.result.freight != null) && (this.result.freight.fee != null) && (!this.result.freight.fee.amount.equals("")))
        WeShopOrderSubmitView.setFreight(this.updateTask.confirmListener.dialogOpener.orderSubmitView, Double.parseDouble(this.result.freight.fee.amount));
      else
        WeShopOrderSubmitView.setFreight(this.updateTask.confirmListener.dialogOpener.orderSubmitView, 0.0D);
      // The flag is cleared here, so a later confirm with no new change sends no query.
      if (WeShopOrderSubmitView.isCountChanged(this.updateTask.confirmListener.dialogOpener.orderSubmitView))
      {
        WeShopOrderSubmitView.setCountChanged(this.updateTask.confirmListener.dialogOpener.orderSubmitView, false);
        // Total is price × newCount − discount + freight. For example, price 12.50, count 3,
        // discount 5 and freight 8 give 37.5 − 5 + 8 = 40.5, shown after the currency symbol as
        // 40.50.
        WeShopOrderSubmitView.setTotal(this.updateTask.confirmListener.dialogOpener.orderSubmitView, Double.parseDouble(WeShopOrderSubmitView.getSku(this.updateTask.confirmListener.dialogOpener.orderSubmitView).price.amount) * WeShopOrderSubmitView.getNewCount(this.updateTask.confirmListener.dialogOpener.orderSubmitView) - WeShopOrderSubmitView.getDiscount(this.updateTask.confirmListener.dialogOpener.orderSubmitView) + WeShopOrderSubmitView.getFreight(this.updateTask.confirmListener.dialogOpener.orderSubmitView));
        WeShopOrderSubmitView.getTotalTextView(this.updateTask.confirmListener.dialogOpener.orderSubmitView).setText(WeShopOrderSubmitView.getCurrencySymbol(this.updateTask.confirmListener.dialogOpener.orderSubmitView) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.updateTask.confirmListener.dialogOpener.orderSubmitView)) }));
        // Only now does the sku's buyCount take the new value, so the dialog reopens at this count
        // and the order submit sends it.
        WeShopOrderSubmitView.getSku(this.updateTask.confirmListener.dialogOpener.orderSubmitView).buyCount = WeShopOrderSubmitView.getNewCount(this.updateTask.confirmListener.dialogOpener.orderSubmitView);
        WeShopOrderSubmitView.getBuyCountText(this.updateTask.confirmListener.dialogOpener.orderSubmitView).setText(WeShopOrderSubmitView.getNewCount(this.updateTask.confirmListener.dialogOpener.orderSubmitView) + "");
      }
    }
    else
    {
      WeShopOrderSubmitView.showError(this.updateTask.confirmListener.dialogOpener.orderSubmitView, WeShopOrderSubmitView.getActivity(this.updateTask.confirmListener.dialogOpener.orderSubmitView), this.result.status.message);
    }
  }
}
