/*
 * Handles the error dialog's exit button by finishing the activity that hosts the detail page
 * view, reached through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeiboDetailPageView;

final class WeiboDetailErrorExitListener implements
		DialogInterface.OnClickListener {
	
	private WeiboDetailErrorDialog dialog;

	WeiboDetailErrorExitListener(
			WeiboDetailErrorDialog weiboDetailErrorDialog) {
		this.dialog = weiboDetailErrorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		WeiboDetailPageView.getActivity(dialog.task.view).finish();
	}
}
