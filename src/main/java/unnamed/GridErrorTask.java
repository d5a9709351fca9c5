package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.view.CListGridView;

/**
 * Error dialog for a failed grid load: retry restarts the load task, and cancel finishes the
 * activity.
 */
final class GridErrorTask implements Runnable {
	final GridLoadTask loader;
	private Exception error;

	GridErrorTask(GridLoadTask loader, Exception paramException) {
		this.loader = loader;
		this.error = paramException;
	}

	@Override
	public final void run() {
		// Exceptions while building or showing the dialog are swallowed.
		try {

			AlertDialog.Builder builder = new AlertDialog.Builder(
					CListGridView.getActivity(this.loader.view));
			builder.setIcon(2130837662);
			builder.setTitle(2131165224);
			builder.setMessage(error.getMessage());
			builder.setPositiveButton(2131165223,
					new ErrorDialogRetryListener(this));
			builder.setNegativeButton(2131165225,
					new ErrorDialogCancelListener(this));
			builder.show();
			return;
		} catch (Exception localException) {
		}
	}
}
