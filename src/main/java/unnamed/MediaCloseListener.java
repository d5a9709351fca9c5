/*
 * Click handler that closes the media player screen by finishing MediaPlayerActivity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.MediaPlayerActivity;

public final class MediaCloseListener implements View.OnClickListener {
  private MediaPlayerActivity activity;

  public MediaCloseListener(MediaPlayerActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
