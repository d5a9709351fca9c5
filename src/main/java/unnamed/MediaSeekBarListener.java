/*
 * Seek bar listener that moves playback only for user drags. Programmatic updates, such as those
 * from MediaProgressUpdater, are ignored, so they don't trigger seeks.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2793985.MediaPlayerActivity;

public final class MediaSeekBarListener implements
    SeekBar.OnSeekBarChangeListener {
  private MediaPlayerActivity activity;

  public MediaSeekBarListener(MediaPlayerActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if(fromUser) {
      // The progress is scaled by the duration. For example, progress 50 of a max of 100 on a
      // 200000 ms track seeks to 100000 ms.
      MediaPlayerActivity.getPlayer(activity).seekTo((int) (progress * 1.0d / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
      seekBar.setProgress(progress);
    }
  }

}
