/*
 * Positive-button handler for the gallery load error dialog. It shows the gallery's progress
 * dialog again and starts the gallery's load task on a new thread. The page number is not touched,
 * so the same page is requested again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.CListGalleryView;

final class DialogRetryListener implements DialogInterface.OnClickListener {
	
	private GalleryErrorDialogTask parent;

	DialogRetryListener(GalleryErrorDialogTask parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 显示加载界面进度条
		CListGalleryView.getProgressDialog(this.parent.task.gallery).show();
	    
        // 重新开启下载线程
		new Thread(CListGalleryView.getLoadTask(this.parent.task.gallery)).start();
	}

}
