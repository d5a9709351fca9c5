/*
 * Handles the exit button of the grid error dialog built by GridErrorTask by finishing the
 * activity that hosts the failed CListGridView.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.CListGridView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
	private GridErrorTask errorTask;

	ErrorDialogCancelListener(GridErrorTask errorTask) {
		this.errorTask = errorTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getActivity(this.errorTask.loader.view).finish();
	}
}
