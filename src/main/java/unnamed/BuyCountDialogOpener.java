/*
 * Opens the buy-count dialog of an order submit view, building it on the first click and reusing
 * it afterwards. Each open resets the view's newCount and changed flag. The range listener and the
 * confirm and cancel listeners all hold this opener to reach the same view. Confirm hands off to
 * BuyCountUpdateTask when something changed; cancel only dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.component.MyRange;
import cn.zhui.client2793985.view.WeShopOrderSubmitView;

public final class BuyCountDialogOpener
  implements View.OnClickListener
{
  final WeShopOrderSubmitView orderSubmitView;

  public BuyCountDialogOpener(WeShopOrderSubmitView orderSubmitView)
  {
    this.orderSubmitView = orderSubmitView;
  }

  public final void onClick(View view)
  {
    // newCount, the changed flag and the range are reset to the confirmed buy count on every open,
    // so changes are measured from that value.
    WeShopOrderSubmitView.setNewCount(this.orderSubmitView, WeShopOrderSubmitView.getSku(this.orderSubmitView).buyCount);
    WeShopOrderSubmitView.setCountChanged(this.orderSubmitView, false);
    // The dialog is stored on the view, so it is built once per view and kept across clicks.
    if (WeShopOrderSubmitView.getCountDialog(this.orderSubmitView) == null)
    {
      WeShopOrderSubmitView.setCountDialog(this.orderSubmitView, new Dialog(WeShopOrderSubmitView.getActivity(this.orderSubmitView)));
      // Feature 1 is FEATURE_NO_TITLE; window features must be requested before setContentView, so
      // this order has to stay.
      WeShopOrderSubmitView.getCountDialog(this.orderSubmitView).requestWindowFeature(1);
      WeShopOrderSubmitView.getCountDialog(this.orderSubmitView).setCanceledOnTouchOutside(true);
      WeShopOrderSubmitView.getCountDialog(this.orderSubmitView).setContentView(R.layout.buy_count_dialog);
      WeShopOrderSubmitView.getCountDialog(this.orderSubmitView).show();
      ((TextView)WeShopOrderSubmitView.getCountDialog(this.orderSubmitView).findViewById(R.id.buy_count_stock)).setText(WeShopOrderSubmitView.getSku(this.orderSubmitView).stock + "");
      new MyRange(WeShopOrderSubmitView.getActivity(this.orderSubmitView));
      MyRange range = (MyRange)WeShopOrderSubmitView.getCountDialog(this.orderSubmitView).findViewById(R.id.buy_count_range);
      // Max is set only when the dialog is built; later opens set the count again. Stock is the
      // upper bound.
      range.setCount(WeShopOrderSubmitView.getSku(this.orderSubmitView).buyCount);
      range.setMax(WeShopOrderSubmitView.getSku(this.orderSubmitView).stock);
      // Listeners are attached once and read the shared view state when they fire, so later opens
      // need not attach them again.
      range.setOnChange(new BuyCountChangeListener(this));
      WeShopOrderSubmitView.getCountDialog(this.orderSubmitView).findViewById(R.id.buy_count_ok).setOnClickListener(new BuyCountConfirmClickListener(this));
      WeShopOrderSubmitView.getCountDialog(this.orderSubmitView).findViewById(R.id.buy_count_cancel).setOnClickListener(new BuyCountCancelClickListener(this));
      return;
    }
    ((MyRange)WeShopOrderSubmitView.getCountDialog(this.orderSubmitView).findViewById(R.id.buy_count_range)).setCount(WeShopOrderSubmitView.getSku(this.orderSubmitView).buyCount);
    WeShopOrderSubmitView.getCountDialog(this.orderSubmitView).show();
  }
}
