/*
 * Asks before any download that the module page's WebView starts. A confirm dialog is shown, and
 * the buttons hand the URL to DownloadConfirmListener or pass control to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {

	public ModulePageDownloadListener(ModulePageView view){
		
	}
	
	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {

		// The dialog is built on the current activity.
		new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.weshop_mobile_android_downloaderroricon).setTitle(R.string.R_string_downloadFile).setMessage(R.string.R_string_downloadFileCofirm).setPositiveButton(R.string.R_string_confirm, new DownloadConfirmListener(this,url)).setNegativeButton(R.string.R_string_cancel, new DownloadCancelListener(this)).show();
	}

}
