package unnamed;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopCommentListView;

final class ApproveTask
  implements Runnable
{
  final ApproveClickListener parent;
  
  ApproveTask(ApproveClickListener paramU)
  {
    this.parent = paramU;
  }
  
  /**
   * Calls the approval endpoint and posts exactly one result runnable to the view's handler.
   */
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = parent.adapter.activity;
      long l = parent.item.commentId;
      // URL: base + "/weshop/item/WsCommentApproval." + extension + "?commentId=" + id + common
      // params.
      String str = UrlConfig.getBaseUrl(localBaseActivity, "") + "/weshop/item/WsCommentApproval." + UrlConfig.extension + "?commentId=" + l + UrlConfig.getCommonParams(localBaseActivity);
      // Only the "status" child of the response is parsed into the result.
      ResponseStatus localData = new ResponseStatus(new org.json.JSONObject(HttpClient.request(localBaseActivity, str, 0, true, false)).optJSONObject("status"));
      if (localData.success) {
        WeShopCommentListView.getUiHandler(parent.adapter.view).post(new ApproveSuccessRunnable(this, localData));
      } else {
        WeShopCommentListView.getUiHandler(parent.adapter.view).post(new ApproveFailureRunnable(this, localData));
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // Any failure still posts a runnable, so the progress dialog gets dismissed.
      WeShopCommentListView.getUiHandler(parent.adapter.view).post(new ApproveErrorRunnable(this));
    }
  }
}
