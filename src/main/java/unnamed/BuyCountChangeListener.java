/*
 * Receives each quantity change from the count range and records it as the view's newCount. It
 * raises the changed flag when the value differs from the previous newCount. The flag is only set
 * here, never cleared, so with a confirmed count of 2, moving to 3 and back to 2 still leaves it
 * true.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopOrderSubmitView;

final class BuyCountChangeListener
  implements BuyCountListener
{
  private BuyCountDialogOpener dialogOpener;

  BuyCountChangeListener(BuyCountDialogOpener dialogOpener)
  {
    this.dialogOpener = dialogOpener;
  }

  public final void onQuantityChanged(int count)
  {
    if (count != WeShopOrderSubmitView.getNewCount(this.dialogOpener.orderSubmitView))
      WeShopOrderSubmitView.setCountChanged(this.dialogOpener.orderSubmitView, true);
    WeShopOrderSubmitView.setNewCount(this.dialogOpener.orderSubmitView, count);
    // A count above stock is still stored; only a short toast warns.
    if (count > WeShopOrderSubmitView.getSku(this.dialogOpener.orderSubmitView).stock)
      Toast.makeText(WeShopOrderSubmitView.getActivity(this.dialogOpener.orderSubmitView), WeShopOrderSubmitView.getActivity(this.dialogOpener.orderSubmitView).getString(R.string.stock_short), 0).show();
  }
}
