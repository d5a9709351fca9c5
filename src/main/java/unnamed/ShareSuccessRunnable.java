package unnamed;

import cn.zhui.client2793985.ShareActivity;

final class ShareSuccessRunnable
  implements Runnable
{
  private ShareRunnable task;

  ShareSuccessRunnable(ShareRunnable task)
  {
    this.task = task;
  }

  public final void run() {
    ShareActivity.showMessage(this.task.listener.activity, this.task.listener.activity, ShareActivity.getShowList(this.task.listener.activity).result.message);
  }
}
