/*
 * Runnable that shows the exception's message through WeShopEvaluationView.showMessage, using the
 * evaluation view and activity reached through the holder's parent.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopEvaluationView;

final class ErrorToastRunnable implements Runnable {
	private SubmitRunnable holder;
	private Exception error;
	
	ErrorToastRunnable(SubmitRunnable holder, Exception error) {
		this.holder = holder;
		this.error = error;
	}
	
	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(holder.parent.evaluation, WeShopEvaluationView.getActivity(holder.parent.evaluation), this.error.getMessage());
	}
}
