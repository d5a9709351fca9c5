/*
 * Forwards WebView loading progress to the image viewer activity's progress indicator.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2793985.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
  private ImageViewerActivity activity;
  
  public ImageViewerChromeClient(ImageViewerActivity activity){
    super();
    this.activity = activity;
  }
  
  @Override
  public final void onProgressChanged(WebView view, int newProgress) {
    // The WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so a progress of
    // 50 becomes 5000, halfway.
    activity.setProgress(newProgress * 100);
  }
}
