/*
 * Runs on the share activity's handler to show the caught exception's message through
 * ShareActivity.showMessage. The message may be null for exceptions created without one.
 */
package unnamed;

import cn.zhui.client2793985.ShareActivity;

final class ShareErrorRunnable
  implements Runnable
{
  private ShareRunnable task;
  private Exception error;

  ShareErrorRunnable(ShareRunnable task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public final void run() {
    ShareActivity.showMessage(this.task.listener.activity, this.task.listener.activity, this.error.getMessage());
  }
}
