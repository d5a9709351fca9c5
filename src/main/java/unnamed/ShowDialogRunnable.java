/*
 * When run, creates and shows the dialog from the given builder, so it must run on the UI thread;
 * the view argument is not stored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.view.ContentShowView;

public final class ShowDialogRunnable implements Runnable{
	private AlertDialog.Builder builder;

	public ShowDialogRunnable(ContentShowView view, AlertDialog.Builder builder) {
		this.builder = builder;
	}

	@Override
	public void run() {
		builder.create().show();
	}
}
