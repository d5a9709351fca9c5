/*
 * Negative-button handler for the gallery load error dialog. It finishes the gallery's activity,
 * reaching the gallery through the GalleryErrorDialogTask that built the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.CListGalleryView;

final class DialogCancelListener implements DialogInterface.OnClickListener {
	
	private GalleryErrorDialogTask parent;

	DialogCancelListener(GalleryErrorDialogTask parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getActivity(this.parent.task.gallery).finish();
	}

}
