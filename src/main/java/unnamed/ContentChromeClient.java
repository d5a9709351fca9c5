/*
 * Routes the content page's file-upload requests to a system chooser and shows its JavaScript
 * alerts as native dialogs. Every chooser stores the page's callback in the content view's
 * mUploadMessage and starts with request code 1. The activity result for that code therefore has
 * to answer the page through that field and clear it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.MyWebChromeClient;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.ContentShowView;

public final class ContentChromeClient extends MyWebChromeClient {

	private ContentShowView view;
	public ContentChromeClient(ContentShowView view, WebChromeClient wc) {
		super(wc);
		this.view = view;
	}
	
	/**
	 * The three- and two-argument forms ignore acceptType and capture, always ask for images, and
	 * replace any callback still pending.
	 */
	@Override
	public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    	view.mUploadMessage = uploadMsg;
    	Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    	i.addCategory(Intent.CATEGORY_OPENABLE);
    	i.setType("image/*");
    	view.context.startActivityForResult(Intent.createChooser(i, view.context.getString(R.string.FileChooserText)), 1);
	}
	
	@Override
	public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		view.mUploadMessage = uploadMsg;
    	Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    	i.addCategory(Intent.CATEGORY_OPENABLE);
    	i.setType("image/*");
    	view.context.startActivityForResult(Intent.createChooser(i, view.context.getString(R.string.FileChooserText)), 1);
	}

	/**
	 * The one-argument form accepts any file type but does nothing while an earlier callback is
	 * still pending, so a second request is dropped rather than overwriting the first.
	 */
	@Override
	public final void openFileChooser(ValueCallback<Uri> uploadMsg) {
		if (view.mUploadMessage == null) {
			view.mUploadMessage = uploadMsg;
	    	Intent i = new Intent(Intent.ACTION_GET_CONTENT);
	    	i.addCategory(Intent.CATEGORY_OPENABLE);
	    	i.setType("*/*");
	    	view.context.startActivityForResult(Intent.createChooser(i, view.context.getString(R.string.SelectActionText)), 1);
		}
	}

	@Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The dialog is built on the application's current context rather than on the web view.
        AlertDialog.Builder b = new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.messagetitle).setMessage(message);
        b.setNegativeButton(R.string.messageback, new JsAlertCancelListener(this));
        // With cancelling off, the back key cannot dismiss the alert; only its button closes it.
        b.setCancelable(false);
        b.create();
        b.show();
        // Cancelling the result releases the page's alert call at once instead of waiting for the
        // user to close the dialog.
        result.cancel();
        return true;
    }

}
