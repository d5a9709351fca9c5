/*
 * Handles a click on the comments tab. Unless comments (tab 2) are already showing, it shows the
 * page's progress dialog and posts CommentTabRunnable to run half a second later.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeiboDetailPageView;

final class CommentTabClickListener
  implements View.OnClickListener
{
  final WeiboDetailBinder binder;

  CommentTabClickListener(WeiboDetailBinder binder)
  {
    this.binder = binder;
  }

  @Override
  public final void onClick(View clicked)
  {
    if (WeiboDetailPageView.getCurrentTab(this.binder.view) != 2)
    {
      WeiboDetailPageView.getProgressDialog(this.binder.view).show();
      WeiboDetailPageView.getHandler(this.binder.view).postDelayed(new CommentTabRunnable(this), 500L);
    }
  }
}
