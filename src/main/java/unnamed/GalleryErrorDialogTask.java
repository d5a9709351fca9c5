package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.view.CListGalleryView;

/**
 * Shows a retry and cancel dialog for a load exception, using the exception's message as the text.
 */
final class GalleryErrorDialogTask implements Runnable {
	
	final GalleryLoadTask task;

	private Exception error;

	GalleryErrorDialogTask(GalleryLoadTask parent, Exception error) {
		this.task = parent;
		this.error = error;
	}
	
	@Override
	public final void run() {
        try {
        	// Any exception from building or showing the dialog is ignored, and then no dialog
        	// appears.
        	new AlertDialog.Builder(CListGalleryView.getActivity(this.task.gallery))
    		.setIcon(2130837662)
    		.setTitle(2131165224)
    		.setMessage(this.error.getMessage())
    		.setPositiveButton(2131165223, new DialogRetryListener(this))
    		.setNegativeButton(2131165225, new DialogCancelListener(this))
    		.show();
        } catch (Exception ex) {
        }
	}

}
