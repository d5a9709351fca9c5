/*
 * Shows an alert for a failed gallery load, using the exception message as its text. The retry
 * button is wired to DialogRetryListener and the exit button to DialogCancelListener.
 * GalleryLoadTask posts this task to the gallery's handler, so the dialog is built on that
 * handler's thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CListGalleryView;

final class GalleryErrorDialogTask implements Runnable {
	
	final GalleryLoadTask task;

	private Exception error;

	GalleryErrorDialogTask(GalleryLoadTask parent, Exception error) {
		this.task = parent;
		this.error = error;
	}
	
	@Override
	public final void run() {
        // Any exception thrown while building or showing the dialog is caught and ignored, and
        // nothing is shown in that case.
        try {
        	new AlertDialog.Builder(CListGalleryView.getActivity(this.task.gallery))
    		.setIcon(R.drawable.warning)
    		.setTitle(R.string.err_internal)
    		.setMessage(this.error.getMessage())
    		.setPositiveButton(R.string.retry, new DialogRetryListener(this))
    		.setNegativeButton(R.string.exit, new DialogCancelListener(this))
    		.show();
        } catch (Exception ex) {
        }
	}

}
