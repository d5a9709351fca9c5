/*
 * Shows a message on the share activity reached through the task's listener. The text is the
 * message of the result that ShareActivity.getShowList holds.
 */
package unnamed;

import cn.zhui.client2793985.ShareActivity;

final class ShareFailureRunnable
  implements Runnable
{
  private ShareRunnable task;

  ShareFailureRunnable(ShareRunnable task)
  {
    this.task = task;
  }

  public final void run() {
    ShareActivity.showMessage(this.task.listener.activity, this.task.listener.activity, ShareActivity.getShowList(this.task.listener.activity).result.message);
  }
}
