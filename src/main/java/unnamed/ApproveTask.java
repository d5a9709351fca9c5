/*
 * Sends one comment approval request on a worker thread and hands the outcome back to the comment
 * view's UI handler. A success status posts ApproveSuccessRunnable and a failure status posts
 * ApproveFailureRunnable. Any exception from building, sending or parsing the request posts
 * ApproveErrorRunnable, which only closes the progress dialog.
 */
package unnamed;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopCommentListView;

final class ApproveTask
  implements Runnable
{
  final ApproveClickListener parent;
  
  ApproveTask(ApproveClickListener parent)
  {
    this.parent = parent;
  }
  
  public final void run()
  {
    try
    {
      BaseActivity activity = parent.adapter.activity;
      long commentId = parent.item.commentId;
      // URL: base + "/weshop/item/WsCommentApproval." + extension + "?commentId=" + id + common
      // params.
      String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval." + UrlConfig.extension + "?commentId=" + commentId + UrlConfig.getCommonParams(activity);
      // Only the "status" child of the response is parsed into the result.
      ResponseStatus result = new ResponseStatus(new org.json.JSONObject(HttpClient.request(activity, url, 0, true, false)).optJSONObject("status"));
      // The success flag comes from the parsed status object, so a well-formed reply that reports
      // failure still reaches the toast path.
      if (result.success) {
        WeShopCommentListView.getUiHandler(parent.adapter.view).post(new ApproveSuccessRunnable(this, result));
      } else {
        WeShopCommentListView.getUiHandler(parent.adapter.view).post(new ApproveFailureRunnable(this, result));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopCommentListView.getUiHandler(parent.adapter.view).post(new ApproveErrorRunnable(this));
    }
  }
}
