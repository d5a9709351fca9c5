/*
 * Closes the comment list's progress dialog on the UI thread after the approval request throws,
 * showing no message.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class ApproveErrorRunnable
  implements Runnable
{
  private ApproveTask parent;
  
  ApproveErrorRunnable(ApproveTask parent)
  {
    this.parent = parent;
  }
  
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(parent.parent.adapter.view).dismiss();
  }
}
