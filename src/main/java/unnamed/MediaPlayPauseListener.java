/*
 * Toggles playback on the activity's MediaPlayer and swaps the button icon. While playing, a click
 * shows the play icon and pauses; otherwise it shows the pause icon and starts. The icon therefore
 * shows the action the next click will take.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.MediaPlayerActivity;
import cn.zhui.client2793985.R;

public final class MediaPlayPauseListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

  public MediaPlayPauseListener(MediaPlayerActivity activity) {
    super();
    this.activity = activity;
  }

    @Override
    public final void onClick(View view) {
      if(MediaPlayerActivity.getPlayer(activity).isPlaying()) {
        MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.player_play);
        MediaPlayerActivity.getPlayer(activity).pause();
      } else {
        MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.player_pause);
        MediaPlayerActivity.getPlayer(activity).start();
      }
    }
}
