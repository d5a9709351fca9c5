package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.view.ContentShowView;

public final class ContentShowDownloadListener implements DownloadListener {

	private ContentShowView view;

	public ContentShowDownloadListener(ContentShowView _view) {
		view = _view;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Every download asks for confirmation first; the URL travels in the positive-button
		// listener, and the dialog is built on the current activity.
		new AlertDialog.Builder(MyApplication.currentContext)
				.setIcon(2130837662)
				.setTitle(2131165224)
				.setMessage(view.context.getString(2131165373))
				.setPositiveButton(2131165221,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(2131165222,
						new DownloadCancelListener(this)).show();
	}

}
