/*
 * Click handler that hides the image viewer's controller, which the touch listeners show on each
 * touch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.ImageViewerActivity;

public final class ImageViewerClickListener implements
    View.OnClickListener {
  private ImageViewerActivity activity;

  public ImageViewerClickListener(ImageViewerActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.controller.hide();
  }
}
