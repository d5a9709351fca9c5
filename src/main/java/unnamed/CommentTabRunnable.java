/*
 * Switches the detail page's list to comments on the view's handler, after
 * CommentTabClickListener's delay. It recolors both tabs, then installs or reuses the comment
 * adapter. It resizes the list to fit its rows, dismisses the progress dialog that the click
 * showed, and records tab 2 as current.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeiboDetailPageView;

final class CommentTabRunnable
  implements Runnable
{
  private CommentTabClickListener listener;

  CommentTabRunnable(CommentTabClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    WeiboDetailPageView.getCommentTab(this.listener.binder.view).setTextColor(this.listener.binder.view.getResources().getColor(R.color.weibo_tab_selected));
    WeiboDetailPageView.getRepostTab(this.listener.binder.view).setTextColor(this.listener.binder.view.getResources().getColor(R.color.weibo_tab));
    // The adapter is built only once and later switches reuse it. With no comments the list is
    // left without an adapter.
    if (WeiboDetailPageView.getCommentAdapter(this.listener.binder.view) == null)
    {
      if ((this.listener.binder.data.comments != null) && (this.listener.binder.data.comments.items.size() > 0))
      {
        WeiboDetailPageView.setCommentAdapter(this.listener.binder.view, new WeiboCommentListAdapter(this.listener.binder.view, this.listener.binder.activity, this.listener.binder.data.comments.items));
        if (this.listener.binder.data.comments.nextPage != null)
        {
          // A trailing loading-more row is added to the adapter's items when the server reports
          // another page, and that page marker is stored on the view for the next fetch.
          WeiboDetailPageView.getCommentAdapter(this.listener.binder.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(this.listener.binder.view).getString(R.string.loading_more)));
          WeiboDetailPageView.setCommentNextPage(this.listener.binder.view, this.listener.binder.data.comments.nextPage);
        }
        WeiboDetailPageView.getListView(this.listener.binder.view).setAdapter(WeiboDetailPageView.getCommentAdapter(this.listener.binder.view));
      }
      else
      {
        WeiboDetailPageView.getListView(this.listener.binder.view).setAdapter(null);
      }
    }
    else
    {
      WeiboDetailPageView.getListView(this.listener.binder.view).setAdapter(WeiboDetailPageView.getCommentAdapter(this.listener.binder.view));
    }
    // The list height is recomputed in every branch after the adapter is set, because the list's
    // height comes from its rows.
    this.listener.binder.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.listener.binder.view));
    WeiboDetailPageView.getProgressDialog(this.listener.binder.view).dismiss();
    // Recording tab 2 makes CommentTabClickListener skip further clicks while comments stay
    // current.
    WeiboDetailPageView.setCurrentTab(this.listener.binder.view, (byte)2);
  }
}
