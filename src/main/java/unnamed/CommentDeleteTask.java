/*
 * Deletes one comment on a worker thread and posts the outcome to the comment view's UI handler. A
 * failure status shows the server message, while success starts the row fade-out that later
 * removes the comment.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class CommentDeleteTask
  implements Runnable
{
  final CommentDeleteClickListener parentItem;
  
  CommentDeleteTask(CommentDeleteClickListener parentItem)
  {
    this.parentItem = parentItem;
  }
  
  public final void run()
  {
    try
    {
      // The comment id comes from the listener that started the task, fixed when the row was
      // bound.
      ResponseStatus result = ServerApi.deleteComment(parentItem.adapter.activity, parentItem.item.commentId);
      if (!result.success) {
        WeShopCommentListView.getUiHandler(parentItem.adapter.view).post(new CommentDeleteFailureRunnable(this, result));
      } else {
        WeShopCommentListView.getUiHandler(parentItem.adapter.view).post(new CommentFadeOutRunnable(this));
      }
    }
    catch (Exception e)
    {
      // Exceptions are printed and their message shown through the comment view's alert.
      e.printStackTrace();
      WeShopCommentListView.getUiHandler(parentItem.adapter.view).post(() -> WeShopCommentListView.showMessage(parentItem.adapter.view, parentItem.adapter.activity, e.getMessage()));
    }
  }
}
