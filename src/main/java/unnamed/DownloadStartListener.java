/*
 * Asks the user to confirm before a download that the web view starts, showing the dialog in the
 * application's current context. Only the URL is handed to the confirm listener; the user agent,
 * content disposition, MIME type and length are not read here.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener {

	/**
	 * The view argument is not stored, so the listener keeps no reference to the web view.
	 */
	public DownloadStartListener(InnerWebView view) {
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentContext).
			setIcon(R.drawable.notification).
			setTitle(R.string.messagetitle).
			setMessage(R.string.downloadconfirmtitle).
			setPositiveButton(R.string.messageconfirm, new DownloadConfirmListener(this, url)).
			setNegativeButton(R.string.messagecancel, new DownloadCancelListener(this)).
			show();
	}

}
