package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {
	private GalleryImageAdapter adapter;
	private GalleryImage image;

	GalleryImageClickListener(GalleryImageAdapter adapter, GalleryImage image) {
		this.adapter = adapter;
		this.image = image;
	}

	/**
	 * Page and request param are set, then the refresh flag and dialog, all before the loader
	 * thread starts, so the loader sees page 1, the link, and an open dialog.
	 */
	public final void onClick(View v) {
		CListGalleryView.setPage(adapter.gallery, 1);
		CListGalleryView.getRequest(adapter.gallery).params = this.image.link;
		CListGalleryView.setRefresh(adapter.gallery, true);
		CListGalleryView.setProgressDialog(adapter.gallery,
				LoadingDialog.create(v.getContext()));
		CListGalleryView.getProgressDialog(adapter.gallery).show();
		new Thread(CListGalleryView.getLoadTask(adapter.gallery))
				.start();
	}
}
