/*
 * Handles the error dialog's retry button by starting the view's load runnable on a new thread and
 * showing the progress dialog again while it runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeiboDetailPageView;

final class WeiboDetailRetryListener implements
	DialogInterface.OnClickListener {
	
	private WeiboDetailErrorDialog dialog;

	WeiboDetailRetryListener(
			WeiboDetailErrorDialog weiboDetailErrorDialog) {
		this.dialog = weiboDetailErrorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		new Thread(WeiboDetailPageView.getLoadRunnable(dialog.task.view)).start();
        WeiboDetailPageView.getProgressDialog(dialog.task.view).show();
	}
	
}
