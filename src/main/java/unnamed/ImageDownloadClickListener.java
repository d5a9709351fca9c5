/*
 * On click, starts an ImageLoadTask for the image that the adapter's viewer activity is currently
 * showing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.ImageViewerActivity;

final class ImageDownloadClickListener
  implements View.OnClickListener
{
  private ImageAdapter adapter;

  ImageDownloadClickListener(ImageAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view) {
    new ImageLoadTask(this.adapter.activity, ImageViewerActivity.getCurrentImage(this.adapter.activity)).execute();
  }
}
