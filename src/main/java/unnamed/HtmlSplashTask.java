package unnamed;

import cn.zhui.client2793985.HtmlModeActivity;

import org.json.JSONObject;

/**
 * Sets up the page of an HtmlModeActivity, then in the background loads its splash config, shows the
 * icon, and fades the splash out a second after the icon has loaded.
 */
public final class HtmlSplashTask implements Runnable {
    final HtmlModeActivity activity;
    private final HtmlSplashIconRunnable holder;

    public HtmlSplashTask(HtmlModeActivity activity) {
        this.activity = activity;
        holder = new HtmlSplashIconRunnable(this);
        activity.webView.setOnTouchListener(new HtmlTouchListener(holder));
        activity.webView.setWebChromeClient(new HtmlFileChooserClient(holder, new android.webkit.WebChromeClient()));
    }

    public void run() {
        SplashConfig config;
        try {
            config = ServerApi.loadSplash(activity, activity.getIntent().getStringExtra("ActionParam"));
        } catch (Exception e) {
            ServerApi.log("HtmlModeActivity", "splash: " + e);
            config = new SplashConfig(new JSONObject());
        }
        activity.config = config;
        activity.handler.post(holder);
        try {
            HtmlModeActivity.getLatch().await();
        } catch (InterruptedException e) {
            return;
        }
        activity.handler.postDelayed(HtmlModeActivity.getFadeOutTask(activity), 1000);
    }
}
