/*
 * Closes the count dialog. Only when the count changed and the receiver id is positive does it
 * start BuyCountUpdateTask on a new thread; otherwise the new count is never applied to the sku.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopOrderSubmitView;

final class BuyCountConfirmClickListener
  implements View.OnClickListener
{
  final BuyCountDialogOpener dialogOpener;

  BuyCountConfirmClickListener(BuyCountDialogOpener dialogOpener)
  {
    this.dialogOpener = dialogOpener;
  }

  public final void onClick(View view)
  {
    WeShopOrderSubmitView.getCountDialog(this.dialogOpener.orderSubmitView).dismiss();
    if ((WeShopOrderSubmitView.isCountChanged(this.dialogOpener.orderSubmitView)) && (WeShopOrderSubmitView.getReceiverId(this.dialogOpener.orderSubmitView) != 0L) && (WeShopOrderSubmitView.getReceiverId(this.dialogOpener.orderSubmitView) > 0L))
      new Thread(new BuyCountUpdateTask(this)).start();
  }
}
