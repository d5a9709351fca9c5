package unnamed;

import cn.zhui.client2793985.ShareActivity;

final class ShareErrorRunnable
  implements Runnable
{
  private ShareRunnable task;
  private Exception error;

  ShareErrorRunnable(ShareRunnable paramShareRunnable, Exception paramException)
  {
    this.task = paramShareRunnable;
    this.error = paramException;
  }

  public final void run() {
    ShareActivity.showMessage(this.task.listener.activity, this.task.listener.activity, this.error.getMessage());
  }
}
