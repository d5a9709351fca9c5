/*
 * Shows an error dialog with the exception's message on the thread it is posted to; its retry
 * button reruns the page load and its exit button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeiboDetailPageView;

final class WeiboDetailErrorDialog implements Runnable {

	/**
	 * Package-visible so both button listeners reach the page view through it.
	 */
	final WeiboDetailLoadTask task;
	private Exception error;
	
	WeiboDetailErrorDialog(
			WeiboDetailLoadTask weiboDetailLoadTask,
			Exception e) {
		this.task = weiboDetailLoadTask;
		this.error = e;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(
					WeiboDetailPageView.getActivity(task.view))
					.setIcon(R.drawable.warning)
					.setTitle(R.string.err_internal)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry, new WeiboDetailRetryListener(this))
					.setNegativeButton(R.string.exit, new WeiboDetailErrorExitListener(this))
					.show();
		} catch (Exception ex1) {
			ex1.printStackTrace();
		}
	}

}
