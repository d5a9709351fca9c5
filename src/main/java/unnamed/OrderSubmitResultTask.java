/*
 * Runs on the view's handler after a failed submit and shows the server's status message as an
 * error on the order submit view.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopOrderSubmitView;

final class OrderSubmitResultTask
  implements Runnable
{
  private SubmitResult result;
  private OrderSubmitTask task;

  OrderSubmitResultTask(OrderSubmitTask task, SubmitResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    WeShopOrderSubmitView.showError(this.task.buttonListener.orderSubmitView, WeShopOrderSubmitView.getActivity(this.task.buttonListener.orderSubmitView), this.result.status.message);
  }
}
