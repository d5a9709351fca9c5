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
      // URL: base + "/weshop/item/WsCommentApproval." + extension + "?commentId=" + id + auth
      // params.
      String str = UrlConfig.getBaseUrl(localBaseActivity, "") + "/weshop/item/WsCommentApproval." + UrlConfig.extension + "?commentId=" + l + UrlConfig.getAuthParams(localBaseActivity);
      // Only the "StatusInfo" child of the response is parsed into the result.
      CommodityDetailData localData = new CommodityDetailData(HttpHelper.request(localBaseActivity, str, 0, true, false).getChild("StatusInfo"));
      if (localData.success) {
        WeShopCommentListView.getHandler(parent.adapter.view).post(new ApproveSuccessRunnable(this, localData));
      } else {
        WeShopCommentListView.getHandler(parent.adapter.view).post(new ApproveFailureRunnable(this, localData));
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // Any failure still posts a runnable, so the progress dialog gets dismissed.
      WeShopCommentListView.getHandler(parent.adapter.view).post(new ApproveErrorRunnable(this));
    }
  }
}
