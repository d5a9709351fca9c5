/*
 * Touch listener that shows the image viewer's controller on any touch. It returns false, so the
 * touched view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2793985.ImageViewerActivity;

public final class ImageViewerTouchListener implements
    View.OnTouchListener {
  private ImageViewerActivity activity;
  
  public ImageViewerTouchListener(ImageViewerActivity activity){
    super();
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    //在屏幕被触摸的时候显示媒体控制器
    activity.controller.show();
    return false;
  }
}
