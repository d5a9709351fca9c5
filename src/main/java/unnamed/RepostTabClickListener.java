/*
 * Handles a click on the reposts tab. Unless reposts (tab 1) are already showing, it shows the
 * page's progress dialog and posts RepostTabRunnable to run half a second later.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeiboDetailPageView;

final class RepostTabClickListener
  implements View.OnClickListener
{
  final WeiboDetailBinder binder;

  RepostTabClickListener(WeiboDetailBinder binder)
  {
    this.binder = binder;
  }

  @Override
  public final void onClick(View clicked)
  {
    if (WeiboDetailPageView.getCurrentTab(this.binder.view) != 1)
    {
      WeiboDetailPageView.getProgressDialog(this.binder.view).show();
      WeiboDetailPageView.getHandler(this.binder.view).postDelayed(new RepostTabRunnable(this), 500L);
    }
  }
}
