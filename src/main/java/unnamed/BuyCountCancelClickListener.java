/*
 * Closes the buy-count dialog without applying anything; newCount and the changed flag are reset
 * the next time BuyCountDialogOpener opens it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopOrderSubmitView;

final class BuyCountCancelClickListener
  implements View.OnClickListener
{
  private BuyCountDialogOpener dialogOpener;

  BuyCountCancelClickListener(BuyCountDialogOpener dialogOpener)
  {
    this.dialogOpener = dialogOpener;
  }

  public final void onClick(View view)
  {
    WeShopOrderSubmitView.getCountDialog(this.dialogOpener.orderSubmitView).dismiss();
  }
}
