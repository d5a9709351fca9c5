/*
 * Streams the media at the intent's "url" extra into a SurfaceView, with play/pause, seek and
 * close controls wired to separate listener objects. onCreate binds the views, sets the listeners
 * and starts asynchronous preparation. A failure there or a later player error goes through
 * onError, which hides the loading view and shows a network error. The static getters expose the
 * player, views, executor and handler to outside code, and onDestroy stops the executor before
 * releasing the player.
 */
package cn.zhui.client2793985;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionLauncher;
import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/** Plays the media at the intent's "url", with play/pause, a seek bar and "position / duration". */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback, MediaPlayer.OnErrorListener {
    /**
     * Created together with the activity and released only in onDestroy.
     */
    private MediaPlayer player = new MediaPlayer();
    /**
     * A single thread, so scheduled tasks run one at a time and never overlap.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Bound to the main thread, where the activity is created.
     */
    private Handler handler = new Handler();
    private ImageView playButton;
    private SeekBar seekBar;
    private View loadingView;
    private TextView timeView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        playButton = (ImageView) findViewById(R.id.media_play);
        seekBar = (SeekBar) findViewById(R.id.media_seek);
        loadingView = findViewById(R.id.media_loading);
        timeView = (TextView) findViewById(R.id.media_time);
        titleView = (TextView) findViewById(R.id.media_title);
        playButton.setOnClickListener(new MediaPlayPauseListener(this));
        seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
        ((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
        // The prepared listener is set before prepareAsync, so it is in place whenever preparation
        // finishes.
        player.setOnPreparedListener(new MediaPreparedListener(this));
        player.setOnErrorListener(this);
        try {
            player.setDataSource(getIntent().getStringExtra("url"));
            // Returns at once; the MediaPreparedListener is called when the stream is ready.
            player.prepareAsync();
        } catch (Exception e) {
            // A missing url or a failure in setDataSource or prepareAsync is reported like a
            // player error, with MEDIA_ERROR_UNKNOWN and extra 0.
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not call its completion
     * listener.
     */
    public boolean onError(MediaPlayer mp, int what, int extra) {
        loadingView.setVisibility(View.GONE);
        ActionLauncher.showError(this, getString(R.string.networkError), null);
        return true;
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // Video frames appear only after the surface exists and is attached here; audio does not
        // depend on it.
        player.setDisplay(holder);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onDestroy() {
        // shutdownNow cancels waiting tasks and interrupts a running one before the player is
        // released.
        executor.shutdownNow();
        player.release();
        super.onDestroy();
    }

    /** Milliseconds as minutes and seconds, 83000 as "01:23". */
    public static String formatTime(int millis) {
        // Minutes do not wrap at the hour, so 3723000 ms gives 62 minutes and 3 seconds, shown as
        // "62:03".
        return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
        return activity.player;
    }

    public static ImageView getPlayButton(MediaPlayerActivity activity) {
        return activity.playButton;
    }

    public static SeekBar getSeekBar(MediaPlayerActivity activity) {
        return activity.seekBar;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTimeView(MediaPlayerActivity activity) {
        return activity.timeView;
    }

    public static TextView getTitleView(MediaPlayerActivity activity) {
        return activity.titleView;
    }

    public static ScheduledExecutorService getExecutor(MediaPlayerActivity activity) {
        return activity.executor;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }
}
