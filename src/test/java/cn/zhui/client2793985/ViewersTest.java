package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.DensityUtil;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest extends AppTestBase {
    private ImageViewerActivity viewer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("SourceID", "/img/picture.png");
        return Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
    }

    private static View action(ImageViewerActivity activity, int position) {
        GridView actions = activity.findViewById(R.id.image_viewer_actions);
        return actions.getAdapter().getView(position, null, actions);
    }

    @Test
    public void imageDialogShowsThePictureAndItsTapOpensTheFullViewer() throws Exception {
        Intent intent = actionIntent("A picture");
        ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
        ImageView image = dialog.findViewById(R.id.image_dialog_image);
        waitFor(() -> (UrlConfig.server + "/img/picture.png").equals(image.getTag()) && image.getDrawable() != null);
        image.performClick();
        Intent full = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("/img/picture.png", full.getStringExtra("SourceID"));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void fullViewerShowsTheImageTogglesItsBarGoesHomeAndSaves() throws Exception {
        ImageViewerActivity activity = viewer();
        WebView web = activity.findViewById(R.id.image_viewer_web);
        assertEquals(UrlConfig.server + "/img/picture.png", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
        View bar = activity.findViewById(R.id.image_viewer_bar);
        bar.performClick();
        assertEquals(View.GONE, bar.getVisibility());
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, bar.getVisibility());

        action(activity, 0).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

        View save = action(activity, 1);
        assertEquals(activity.getString(R.string.viewer_save), ((TextView) save.findViewById(R.id.name)).getText());
        save.performClick();
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "ZHUI_" + DensityUtil.hashOf(UrlConfig.server + "/img/picture.png") + ".png");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(saved.length() > 0);
        activity.findViewById(R.id.image_viewer_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewerErrorsAreToldInToasts() throws Exception {
        ImageViewerActivity activity = viewer();
        WebView web = activity.findViewById(R.id.image_viewer_web);
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", UrlConfig.server);
        assertEquals("Network error: host lookup", ShadowToast.getTextOfLatestToast());
        server.stop();
        action(activity, 1).performClick();
        waitFor(() -> activity.getString(R.string.image_save_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mediaPlayerPlaysPausesSeeksShowsTimeAndCloses() throws Exception {
        Intent intent = actionIntent("A film");
        String url = UrlConfig.server + "/media/film.wav";
        assertEquals(url, intent.getStringExtra("url"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        waitFor(() -> MediaPlayerActivity.getPlayer(activity).isPlaying());
        assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(activity).getVisibility());
        assertEquals("film", MediaPlayerActivity.getTitleView(activity).getText());

        SeekBar seek = MediaPlayerActivity.getSeekBar(activity);
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
        waitFor(() -> MediaPlayerActivity.getPlayer(activity).getCurrentPosition() >= 62500);
        TextView time = MediaPlayerActivity.getTimeView(activity);
        waitFor(() -> time.getText().toString().equals("01:02 / 02:05"));
        assertEquals(50, seek.getProgress());

        ImageView play = MediaPlayerActivity.getPlayButton(activity);
        play.performClick();
        assertEquals(false, MediaPlayerActivity.getPlayer(activity).isPlaying());
        assertEquals(R.drawable.player_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertTrue(MediaPlayerActivity.getPlayer(activity).isPlaying());
        activity.findViewById(R.id.media_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mediaThatCannotBeReadShowsAnError() throws Exception {
        String url = UrlConfig.server + "/media/gone.wav";
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("gone"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerActivity.class).putExtra("url", url);
        MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.networkError), shadowOf(error).getMessage());
    }
}
