/*
 * WebView client for the image viewer that reports load errors as a long toast, joining the
 * network-error string and the WebView's description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2793985.ImageViewerActivity;
import cn.zhui.client2793985.R;

public final class ImageViewerWebClient extends WebViewClient {
  private ImageViewerActivity activity;
  
  public ImageViewerWebClient(ImageViewerActivity activity){
    super();
    this.activity = activity;
  }
  
  @Override
  public final void onReceivedError(WebView view, int errorCode,
      String description, String failingUrl) {
    Toast.makeText(activity,
        activity.getString(R.string.networkError)
        + ": " + description, Toast.LENGTH_LONG).show();

  }
  
  @Override
  public final void onPageFinished(WebView view, String url) {
    // This only defers to the default behavior, so no extra work is done when a page finishes.
    super.onPageFinished(view, url);
  }
  
}
