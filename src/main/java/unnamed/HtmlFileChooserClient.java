/*
 * Chrome client for the HTML-mode WebView that answers page file-upload requests and replaces
 * JavaScript alerts with a native dialog. It reaches the activity through owner.layout.activity.
 * For an upload, it stores the page's ValueCallback on HtmlModeActivity and launches a system
 * chooser with request code 1. The two- and three-argument overloads always overwrite the stored
 * callback and ask for images. The one-argument overload proceeds only when no callback is stored,
 * and it accepts any file type.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2793985.HtmlModeActivity;
import cn.zhui.client2793985.MyWebChromeClient;
import cn.zhui.client2793985.R;

final class HtmlFileChooserClient extends MyWebChromeClient {
  private HtmlSplashIconRunnable owner;
  
  HtmlFileChooserClient(HtmlSplashIconRunnable owner, WebChromeClient client){
    super(client);
    this.owner = owner;
  }
  
  @Override
  public final void openFileChooser(ValueCallback fileCallback, String acceptType, String capture) {
    HtmlModeActivity.setFileCallback(owner.layout.activity, fileCallback);
    
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("image/*");
    owner.layout.activity.startActivityForResult(Intent.createChooser(i, owner.layout.activity.getString(R.string.fileChooser)), 1);
  }

  /*
   * handle with input
   */
  @Override
  public final void openFileChooser( ValueCallback callback, String acceptType) {
    HtmlModeActivity.setFileCallback(owner.layout.activity, callback);
    
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
    i.addCategory(Intent.CATEGORY_OPENABLE);  
    i.setType("image/*");  
    owner.layout.activity.startActivityForResult(Intent.createChooser(i,owner.layout.activity.getString(R.string.fileChooser)), 1);
  }
  
  @Override
  public final void openFileChooser( ValueCallback uploadMsgs) {
      // If a callback is already stored, this request is ignored and the new callback is not
      // stored.
      if (HtmlModeActivity.getFileCallback(owner.layout.activity) == null) {
          HtmlModeActivity.setFileCallback(owner.layout.activity, uploadMsgs);
          Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
          i.addCategory(Intent.CATEGORY_OPENABLE);
          i.setType("*/*");
          owner.layout.activity.startActivityForResult(Intent.createChooser(i, owner.layout.activity.getString(R.string.FileSelect)), 1);
      }
  }
  
  @Override
  public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

      AlertDialog.Builder b = new AlertDialog.Builder(owner.layout.activity)
              .setTitle(R.string.confirmProcessDialog)
              .setMessage(message)
              .setNegativeButton(R.string.confirm, new HtmlAlertCancelListener(this));
              // Back presses and outside taps don't dismiss the dialog, so the user must press its
              // button.
              b.setCancelable(false);
              b.create();b.show();
	  // The JsResult is cancelled at once, before the user touches the dialog, so the page's
	  // alert() returns while the dialog stays up. Returning true tells the WebView the alert was
	  // handled here.
	  result.cancel();
              return true;
  }
    
}
