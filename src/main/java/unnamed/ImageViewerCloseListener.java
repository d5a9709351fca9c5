/*
 * Click handler that closes the image viewer by finishing its activity, returning to the previous
 * screen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.ImageViewerActivity;

public final class ImageViewerCloseListener implements
    View.OnClickListener {
  private ImageViewerActivity activity;

  public ImageViewerCloseListener(ImageViewerActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
