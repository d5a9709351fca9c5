/*
 * Merges a loaded comment page into the shared comment list on behalf of the comment view, then
 * clears the loading-more flag.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentListUpdater
  implements Runnable
{
  private WeShopCommentListView view;
  
  public CommentListUpdater(WeShopCommentListView view)
  {
    this.view = view;
  }
  
  public final void run()
  {
    // A refresh clears the list first so the page replaces the list rather than extending it.
    if (WeShopCommentListView.isRefreshing(this.view)) {
      WeShopCommentListView.getComments(this.view).clear();
    }
    if (WeShopCommentListView.getCommentPage(this.view).comments.size() > 0)
    {
      Iterator iterator = WeShopCommentListView.getCommentPage(this.view).comments.iterator();
      while (iterator.hasNext()) {
        WeShopCommentListView.getComments(this.view).add((Comment)iterator.next());
      }
      // Page 1 installs a new adapter over the shared list. Later pages, such as page 3, only
      // notify the existing adapter, because their comments were appended to the same list.
      if (WeShopCommentListView.getPageIndex(this.view) > 1)
      {
        WeShopCommentListView.getCommentAdapter(this.view).notifyDataSetChanged();
      }
      else
      {
        WeShopCommentListView.setAdapter(this.view, new CommentListAdapter(this.view, WeShopCommentListView.getOwnerContext(this.view), WeShopCommentListView.getListView(this.view), WeShopCommentListView.getComments(this.view)));
        WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getCommentAdapter(this.view));
      }
    }
    WeShopCommentListView.setLoadingMore(this.view, false);
  }
}
