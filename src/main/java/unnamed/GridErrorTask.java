/*
 * Shows an alert carrying the load exception's message, with a retry button wired to
 * ErrorDialogRetryListener and an exit button wired to ErrorDialogCancelListener. GridLoadTask
 * posts it to the view's handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CListGridView;

final class GridErrorTask implements Runnable {
	final GridLoadTask loader;
	private Exception error;

	GridErrorTask(GridLoadTask loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the alert is swallowed without logging, so no
		// dialog appears.
		try {

			AlertDialog.Builder builder = new AlertDialog.Builder(
					CListGridView.getActivity(this.loader.view));
			builder.setIcon(R.drawable.warning);
			builder.setTitle(R.string.err_internal);
			builder.setMessage(error.getMessage());
			builder.setPositiveButton(R.string.retry,
					new ErrorDialogRetryListener(this));
			builder.setNegativeButton(R.string.exit,
					new ErrorDialogCancelListener(this));
			builder.show();
			return;
		} catch (Exception e) {
		}
	}
}
