/*
 * Runs on the activity handler to show elapsed and total time and to move the seek bar. It does
 * nothing while the player is not playing.
 */
package unnamed;

import cn.zhui.client2793985.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable {
  private MediaProgressTask owner;
  
  MediaProgressUpdater(MediaProgressTask owner){
    super();
    this.owner = owner;
  }
  
  @Override
  public final void run() {
    if(MediaPlayerActivity.getPlayer(owner.owner.activity).isPlaying()) {
      float currentPosition = MediaPlayerActivity.getPlayer(owner.owner.activity).getCurrentPosition();
      int duration = MediaPlayerActivity.getPlayer(owner.owner.activity).getDuration();
      MediaPlayerActivity.getTimeView(owner.owner.activity).setText(MediaPlayerActivity.formatTime((int) currentPosition) + " / " + MediaPlayerActivity.formatTime(duration));
      // The position is a float, so the division keeps its fraction. For example, 30000 ms of a
      // 120000 ms track with a max of 100 gives progress 25.
      MediaPlayerActivity.getSeekBar(owner.owner.activity).setProgress((int) (currentPosition / duration * MediaPlayerActivity.getSeekBar(owner.owner.activity).getMax()));
    }
  }
}
