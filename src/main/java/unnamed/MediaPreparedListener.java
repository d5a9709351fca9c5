package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2793985.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements
    MediaPlayer.OnPreparedListener {
  final MediaPlayerActivity activity;
  
  public MediaPreparedListener(MediaPlayerActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    // hide the loading view and show the time view
    MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
    MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
    // show the title
    MediaPlayerActivity.getTitleView(activity).setText("film");
    // start playback and refresh the progress every second
    mediaPlayer.start();
    // Progress refresh starts one second after preparation and repeats every second on the
    // executor; each onPrepared call schedules another repeating task.
    MediaPlayerActivity.getExecutor(activity).scheduleAtFixedRate(
        new MediaProgressTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
  }
}
