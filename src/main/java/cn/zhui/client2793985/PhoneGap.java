/*
 * Hosts a Cordova web view with a splash over it. onCreate makes the root FrameLayout and two
 * fresh one-count latches, then starts PhoneGapStartTask on its own thread. The static helpers
 * create the web view, load the start url and get or set the splash views for outside code.
 * onDestroy clears the handler so posted work such as the splash fade does not run afterwards.
 */
package cn.zhui.client2793985;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import org.apache.cordova.CordovaWebView;

import unnamed.FadeOutRunnable;
import unnamed.PhoneGapStartTask;
import unnamed.SplashConfig;

/** A PhoneGap page: the web view with its plugins, the start url of the intent, and a splash over it. */
public class PhoneGap extends Activity {
    /**
     * Static, so each onCreate replaces the latches of any earlier instance, and the getters
     * return the latest ones.
     */
    private static CountDownLatch splashLatch;
    private static CountDownLatch imageLatch;
    public Handler handler = new Handler();
    public SplashConfig splashConfig;
    private FrameLayout contentRoot;
    private CordovaWebView appView;
    private LinearLayout splashLayout;
    private ImageView splashImage;
    private boolean splashImageShown;
    /**
     * One FadeOutRunnable instance, so the same object can be posted to the handler and removed
     * from it.
     */
    private Runnable hideSplashRunnable = new FadeOutRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentRoot = new FrameLayout(this);
        // Each latch starts at one, so one countDown releases every thread waiting on it.
        splashLatch = new CountDownLatch(1);
        imageLatch = new CountDownLatch(1);
        // Start-up work runs off the main thread; anything it does to views has to reach the main
        // thread, for example through handler.
        new Thread(new PhoneGapStartTask(this)).start();
    }

    @Override
    protected void onDestroy() {
        // The null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Adds the web view to contentRoot with -1, -1, which fills the root in both directions.
     */
    public static void prepareAppView(PhoneGap gap) {
        gap.appView = new CordovaWebView(gap);
        gap.appView.getSettings().setJavaScriptEnabled(true);
        gap.contentRoot.addView(gap.appView, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * prepareAppView must run first; until then appView is null.
     */
    public static void loadStartUrl(PhoneGap gap, String url) {
        gap.appView.loadUrl(url);
    }

    public static CordovaWebView getAppView(PhoneGap gap) {
        return gap.appView;
    }

    public static FrameLayout getContentRoot(PhoneGap gap) {
        return gap.contentRoot;
    }

    public static LinearLayout getSplashLayout(PhoneGap gap) {
        return gap.splashLayout;
    }

    public static void setSplashLayout(PhoneGap gap, LinearLayout layout) {
        gap.splashLayout = layout;
    }

    public static ImageView getSplashImage(PhoneGap gap) {
        return gap.splashImage;
    }

    public static void setSplashImage(PhoneGap gap, ImageView image) {
        gap.splashImage = image;
    }

    public static void setSplashImageShown(PhoneGap gap, boolean shown) {
        gap.splashImageShown = shown;
    }

    public static Runnable getHideSplashRunnable(PhoneGap gap) {
        return gap.hideSplashRunnable;
    }

    public static CountDownLatch getSplashLatch() {
        return splashLatch;
    }

    public static CountDownLatch getImageLatch() {
        return imageLatch;
    }
}
