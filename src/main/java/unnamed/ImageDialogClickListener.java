/*
 * Click handler for the image preview dialog. It opens ImageViewerActivity with the dialog's
 * source id under the extra key "SourceID", then finishes the dialog activity so that only the
 * full viewer remains.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.ImageViewDialogActivity;
import cn.zhui.client2793985.ImageViewerActivity;

public final class ImageDialogClickListener implements
    View.OnClickListener {
  private ImageViewDialogActivity activity;

  public ImageDialogClickListener(ImageViewDialogActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // show the big one
    Intent it = new Intent(activity, ImageViewerActivity.class);
    it.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
    activity.startActivity(it);
    // close the dialog
    activity.finish();
  }
}
