/*
 * Submits the order off the UI thread. It reads the sku, comment, receiver, order identity and
 * deliver value from the view, puts them in a query URL sent through HttpClient, and parses the
 * reply into a SubmitResult. On success it starts the pay activity when payment is needed, or
 * BaseActivity with a success action otherwise, both with request code 60234. On failure it posts
 * OrderSubmitResultTask to the handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.WeShopPayActivity;
import cn.zhui.client2793985.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class OrderSubmitTask
  implements Runnable
{
  final OrderSubmitButtonClickListener buttonListener;

  OrderSubmitTask(OrderSubmitButtonClickListener buttonListener)
  {
    this.buttonListener = buttonListener;
  }

  public final void run()
  {
    try
    {
      if (!WeShopOrderSubmitView.getCommentEdit(this.buttonListener.orderSubmitView).getText().equals(""))
        WeShopOrderSubmitView.setBuyComment(this.buttonListener.orderSubmitView, WeShopOrderSubmitView.getCommentEdit(this.buttonListener.orderSubmitView).getText().toString());
      BaseActivity activity = WeShopOrderSubmitView.getActivity(this.buttonListener.orderSubmitView);
      int buyCount = WeShopOrderSubmitView.getSku(this.buttonListener.orderSubmitView).buyCount;
      long itemId = WeShopOrderSubmitView.getSku(this.buttonListener.orderSubmitView).itemId;
      long skuId = WeShopOrderSubmitView.getSku(this.buttonListener.orderSubmitView).skuId;
      String comment = WeShopOrderSubmitView.getBuyComment(this.buttonListener.orderSubmitView);
      long receiverId = WeShopOrderSubmitView.getReceiverId(this.buttonListener.orderSubmitView);
      String orderIdentity = WeShopOrderSubmitView.getOrder(this.buttonListener.orderSubmitView).orderIdentity;
      String deliver = WeShopOrderSubmitView.getDeliver(this.buttonListener.orderSubmitView);
      // Only the comment is URL-encoded; the order identity and deliver value go in as they are,
      // and the common parameters are appended last.
      String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderSubmit." + UrlConfig.extension + "?BuyCount=" + buyCount + "&ItemId=" + itemId + "&SkuId=" + skuId + "&BuyComment=" + URLEncoder.encode(comment) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + "&deliver" + "=" + deliver + UrlConfig.getCommonParams(activity);
      SubmitResult submitResult = new SubmitResult(HttpClient.request(activity, url, 0, true, false));
      // The progress dialog is closed before the result branches, so every path after a reply
      // leaves it closed.
      WeShopOrderSubmitView.getProgressDialog(this.buttonListener.orderSubmitView).dismiss();
      if (submitResult.status.success)
      {
        // needPay chooses between the pay screen and the direct success screen.
        if (submitResult.needPay)
        {
          Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.buttonListener.orderSubmitView), WeShopPayActivity.class);
          // Needs at least one product. An empty list throws here, and the catch then
          // dismisses the dialog and shows the load failure.
          intent.putExtra("toUID", ((OrderProductInfo)WeShopOrderSubmitView.getOrder(this.buttonListener.orderSubmitView).products.get(0)).payUid);
          // The pay screen gets the trade id and the allowed pay types from the reply.
          intent.putExtra("TID", submitResult.tid);
          intent.putExtra("PayTypeList", submitResult.payTypeList);
          WeShopOrderSubmitView.getActivity(this.buttonListener.orderSubmitView).startActivityForResult(intent, 60234);
        }
        else
        {
          // Without payment, BaseActivity opens with an action item of type 200003, the buyok flag
          // and the first product's uid rather than its payUid.
          Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.buttonListener.orderSubmitView), BaseActivity.class);
          ActionItem actionItem = new ActionItem();
          actionItem.type = 200003;
          intent.putExtra("buyok", true);
          intent.putExtra("toUID", ((OrderProductInfo)WeShopOrderSubmitView.getOrder(this.buttonListener.orderSubmitView).products.get(0)).uid);
          intent.putExtra("ActionItem", actionItem);
          WeShopOrderSubmitView.getActivity(this.buttonListener.orderSubmitView).startActivityForResult(intent, 60234);
        }
      }
      else
      {
        // A failed status is posted to the handler so the error is shown on that thread.
        WeShopOrderSubmitView.getHandler(this.buttonListener.orderSubmitView).post(new OrderSubmitResultTask(this, submitResult));
      }
    }
    catch (Exception exception)
    {
      WeShopOrderSubmitView.getProgressDialog(this.buttonListener.orderSubmitView).dismiss();
      // Any exception closes the dialog, logs it and shows the load failure on the handler's thread.
      exception.printStackTrace();
      WeShopOrderSubmitView.getHandler(this.buttonListener.orderSubmitView).post(() -> WeShopOrderSubmitView.showError(this.buttonListener.orderSubmitView, WeShopOrderSubmitView.getActivity(this.buttonListener.orderSubmitView), WeShopOrderSubmitView.getActivity(this.buttonListener.orderSubmitView).getString(R.string.load_failed)));
    }
  }
}
