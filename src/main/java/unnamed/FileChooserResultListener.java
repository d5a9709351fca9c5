/*
 * Delivers the file picked in a chooser started with request code 1 back to the inner web view's
 * pending upload callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2793985.view.InnerWebView;

public final class FileChooserResultListener implements ActivityResultCallback {

	private InnerWebView view;
	public FileChooserResultListener(InnerWebView view) {
		this.view = view;
	}
	
	@TargetApi(7)
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Results for other request codes, or arriving when no callback is pending, are ignored.
		if (requestCode != 1) {
			return;
		} else if (view.mUploadMessage ==  null) {
			return;
		}
		// A cancelled pick or a missing intent still answers the page, with null.
		Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
		view.mUploadMessage.onReceiveValue(result);
		// Clearing the field lets the one-argument chooser open again, since it refuses while a
		// callback is set.
		view.mUploadMessage = null;
	}

}
