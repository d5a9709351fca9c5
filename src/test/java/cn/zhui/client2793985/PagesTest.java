package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends AppTestBase {
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ActionItem opened(android.app.Activity activity) {
        return (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
    }

    @Test
    public void htmlModeShowsItsCachedIconAndTheTapOpensTheFirstAction() throws Exception {
        HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, actionIntent("HTML mode")).setup().get();
        assertEquals(UrlConfig.server + "/html/welcome.html", shadowOf(activity.webView).getLastLoadedUrl());
        ImageView icon = activity.findViewById(R.id.html_icon);
        waitFor(() -> icon.getDrawable() != null);
        assertTrue(activity.getFileStreamPath("ZHUI_ICONCACHE_" + DensityUtil.hashOf("/img/splash-html.png") + ".png").exists());
        icon.performClick();
        assertEquals("News", opened(activity).title);
        assertEquals(View.GONE, HtmlModeActivity.getSplashView(activity).getVisibility());
    }

    @Test
    public void htmlSplashFadesOutASecondAfterTheIcon() throws Exception {
        HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, actionIntent("HTML mode")).setup().get();
        waitFor(() -> HtmlModeActivity.getLatch().getCount() == 0 && activity.config != null);
        advance(500);
        assertEquals(View.VISIBLE, HtmlModeActivity.getSplashView(activity).getVisibility());
        waitFor(() -> {
            advance(600);
            return HtmlModeActivity.getSplashView(activity).getVisibility() == View.GONE;
        });
    }

    @Test
    public void failedSplashShowsNoneAndThePageStillLoads() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlModeActivity.class)
                .putExtra("url", UrlConfig.server + "/html/welcome.html").putExtra("ActionParam", "SplashID=none");
        HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
        waitFor(() -> HtmlModeActivity.getSplashView(activity).getVisibility() == View.GONE);
        assertEquals(2, activity.config.mode);
        assertEquals(UrlConfig.server + "/html/welcome.html", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void fullScreenBarsReturnOnTouchAndAPickedFileReachesThePage() throws Exception {
        HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, actionIntent("HTML mode")).setup().get();
        activity.findViewById(R.id.html_full_screen).performClick();
        assertEquals(View.GONE, HtmlModeActivity.getHeader(activity).getVisibility());
        activity.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, HtmlModeActivity.getOverlay(activity).getVisibility());
        assertEquals(View.VISIBLE, HtmlModeActivity.getFooter(activity).getVisibility());

        Uri[] picked = new Uri[1];
        HtmlModeActivity.setFileCallback(activity, value -> picked[0] = (Uri) value);
        Uri file = Uri.parse("content://files/photo.png");
        activity.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked[0]);
        assertEquals(null, HtmlModeActivity.getFileCallback(activity));
    }

    @Test
    public void phoneGapLoadsItsUrlUnderASplashWhoseImageOpensItsAction() throws Exception {
        PhoneGap gap = Robolectric.buildActivity(PhoneGap.class, actionIntent("PhoneGap page")).setup().get();
        waitFor(() -> PhoneGap.getSplashImage(gap) != null && PhoneGap.getSplashImage(gap).getDrawable() != null);
        assertEquals(UrlConfig.server + "/html/gap.html", shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl());
        assertEquals("cn.zhui.client2793985.PhoneGapZhuiPlugin", PhoneGap.getAppView(gap).pluginManager.services.get("PhoneGapZhuiPlugin"));
        assertEquals(0xFF336699, ((ColorDrawable) PhoneGap.getSplashLayout(gap).getBackground()).getColor());
        PhoneGap.getSplashImage(gap).performClick();
        assertEquals("Photos", opened(gap).title);
        assertEquals(View.GONE, PhoneGap.getSplashLayout(gap).getVisibility());
        assertEquals(0, PhoneGap.getSplashLatch().getCount());
    }

    @Test
    public void phoneGapSplashHidesAfterItsDelayOrOnTouch() throws Exception {
        Intent intent = actionIntent("PhoneGap page");
        PhoneGap gap = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
        waitFor(() -> PhoneGap.getImageLatch().getCount() == 0);
        advance(2000);
        assertEquals(View.VISIBLE, PhoneGap.getSplashLayout(gap).getVisibility());
        waitFor(() -> {
            advance(1100);
            return PhoneGap.getSplashLayout(gap).getVisibility() == View.GONE;
        });

        PhoneGap touched = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
        waitFor(() -> PhoneGap.getSplashLayout(touched) != null);
        PhoneGap.getSplashLayout(touched).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, PhoneGap.getSplashLayout(touched).getVisibility());
    }
}
