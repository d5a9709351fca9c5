/*
 * Run once per second by the executor that MediaPreparedListener schedules. It posts a
 * MediaProgressUpdater to the activity's handler, so the UI updates happen on that handler.
 */
package unnamed;

import cn.zhui.client2793985.MediaPlayerActivity;

final class MediaProgressTask implements Runnable {
  final MediaPreparedListener owner;

  MediaProgressTask(MediaPreparedListener owner) {
    super();
    this.owner = owner;
  }
  
  @Override
  public final void run() {
    MediaPlayerActivity.getHandler(owner.activity).post(new MediaProgressUpdater(this));
  }
}
