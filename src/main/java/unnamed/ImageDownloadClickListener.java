package unnamed;

import android.view.View;

import cn.zhui.client2793985.ImageViewerActivity;

final class ImageDownloadClickListener
  implements View.OnClickListener
{
  private ImageAdapter adapter;

  ImageDownloadClickListener(ImageAdapter paramImageAdapter)
  {
    this.adapter = paramImageAdapter;
  }

  public final void onClick(View paramView) {
    new ImageLoadTask(this.adapter.activity, ImageViewerActivity.getCurrentImage(this.adapter.activity)).execute();
  }
}
