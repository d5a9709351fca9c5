/*
 * Touch listener that shows the image viewer's controller on every touch. On down or up, it gives
 * the view focus if that view lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2793985.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements
    View.OnTouchListener {
  private ImageViewerActivity activity;

  public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    //在屏幕被触摸的时候显示媒体控制器
    activity.controller.show();
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!v.hasFocus()) {
        v.requestFocus();
      }
      break;
    }
    // Returning false leaves the event unconsumed, so the view's own handling still runs.
    return false;
  }
}
