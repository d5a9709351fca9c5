/*
 * Shows the server's failure message for a comment deletion through the comment list view's
 * message helper, on the UI handler where it is posted.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class CommentDeleteFailureRunnable
  implements Runnable
{
  private CommentDeleteTask parent;
  private ResponseStatus result;
  
  CommentDeleteFailureRunnable(CommentDeleteTask parent, ResponseStatus result)
  {
    this.parent = parent;
    this.result = result;
  }
  
  public final void run()
  {
    WeShopCommentListView.showMessage(parent.parentItem.adapter.view, parent.parentItem.adapter.activity, this.result.message);
  }
}
