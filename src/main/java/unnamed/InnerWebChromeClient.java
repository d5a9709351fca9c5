/*
 * Routes the inner web page's file-upload requests to a system chooser and shows its JavaScript
 * alerts as native dialogs. Every chooser stores the page's callback in
 * InnerWebView.mUploadMessage and starts with request code 1. FileChooserResultListener then
 * answers that callback and clears the field.
 */
package unnamed;

import android.annotation.TargetApi;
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
import cn.zhui.client2793985.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {

	private InnerWebView view;
	public InnerWebChromeClient(InnerWebView view, WebChromeClient wc) {
		super(wc);
		this.view = view;
	}
	
	/**
	 * The three- and two-argument forms ignore acceptType and capture, always ask for images, and
	 * overwrite any callback still pending.
	 */
	@TargetApi(7)
	@Override
	public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    	view.mUploadMessage = uploadMsg;
    	Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    	i.addCategory(Intent.CATEGORY_OPENABLE);
    	i.setType("image/*");
    	view.context.startActivityForResult(Intent.createChooser(i, view.context.getString(R.string.FileChooserText)), 1);
	}
	
	@TargetApi(7)
	@Override
	public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		view.mUploadMessage = uploadMsg;
    	Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    	i.addCategory(Intent.CATEGORY_OPENABLE);
    	i.setType("image/*");
    	view.context.startActivityForResult(Intent.createChooser(i, view.context.getString(R.string.FileChooserText)), 1);
	}

	/**
	 * The one-argument form accepts any file type but returns without action while a callback is
	 * pending, so it only opens after the previous result has been delivered and the field
	 * cleared.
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
        // The dialog is built on the application's current context.
        AlertDialog.Builder b = new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.messagetitle).setMessage(message);
        b.setNegativeButton(R.string.messageback, new JsAlertCancelListener(this));
        // Unlike the content view's alert, this one can be dismissed with the back key.
        b.setCancelable(true);
        b.create();
        b.show();
        // result.cancel() releases the page's alert call immediately rather than when the dialog
        // closes.
        result.cancel();
        return true;
    }

}
