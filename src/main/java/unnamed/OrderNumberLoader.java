/*
 * Fetches the order counts and hands them to the UI. run builds the order-number URL, parses the
 * HTTP reply into an OrderNumberResult, and on success posts OrderNumberUpdater to the view's
 * handler. Otherwise it shows the server's message.
 */
package unnamed;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class OrderNumberLoader
  implements Runnable
{
  final WeShopUserInfoView view;

  public OrderNumberLoader(WeShopUserInfoView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopUserInfoView.getActivity(this.view);
      // The URL joins the base URL, the order-number path with UrlConfig's extension, and the
      // common query parameters.
      String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/wsordernumber." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(activity);
      OrderNumberResult result = new OrderNumberResult(HttpClient.request(activity, url, 0, true, false));
      if (result.status.success)
      {
        WeShopUserInfoView.getHandler(this.view).post(new OrderNumberUpdater(this, result));
        return;
      }
      WeShopUserInfoView.showMessage(this.view, WeShopUserInfoView.getActivity(this.view), result.status.message);
    }
    catch (Exception e)
    {
      // Any exception from the request or the parsing is only logged, so the counts stay as they
      // were.
      e.printStackTrace();
    }
  }
}
