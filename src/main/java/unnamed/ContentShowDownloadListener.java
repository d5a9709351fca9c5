package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;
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
				.setIcon(R.drawable.warning)
				.setTitle(R.string.err_internal)
				.setMessage(view.context.getString(R.string.download_confirm))
				.setPositiveButton(R.string.download_ok,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.download_cancel,
						new DownloadCancelListener(this)).show();
	}

}
