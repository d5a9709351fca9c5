/*
 * Shows the failure message of an order submit result as an error in the order cart view.
 * OrderCartSubmitTask posts it when the submit status is not successful.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopOrderCartView;

/**
 * 下单结果通知
 *
 */
final class OrderCartResultRunnable implements Runnable {
	private OrderCartSubmitTask submitTask;
	private OrderSubmitResult result;

	OrderCartResultRunnable(OrderCartSubmitTask task,
			OrderSubmitResult submitResult) {
		submitTask = task;
		result = submitResult;
	}

	@Override
	public final void run() {
		WeShopOrderCartView.showError(
				submitTask.owner.listener.view,
				WeShopOrderCartView
						.getActivity(submitTask.owner.listener.view),
				result.status.message);
	}
}
