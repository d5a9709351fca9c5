package unnamed;

import cn.zhui.client2793985.PhoneGap;

import org.json.JSONObject;

/**
 * Starts a PhoneGap page: registers the plugin and loads the start url, then in the background
 * loads the splash, shows it, and once its image is in starts the delay that hides it.
 */
public final class PhoneGapStartTask implements Runnable {
    final PhoneGap gap;

    public PhoneGapStartTask(PhoneGap gap) {
        this.gap = gap;
        gap.handler.post(new PluginRegisterRunnable(this));
        gap.handler.post(new LoadUrlRunnable(this));
    }

    public void run() {
        SplashConfig config;
        try {
            config = ServerApi.loadSplash(gap, gap.getIntent().getStringExtra("ActionParam"));
        } catch (Exception e) {
            ServerApi.log("PhoneGap", "splash: " + e);
            config = new SplashConfig(new JSONObject());
        }
        gap.splashConfig = config;
        gap.handler.post(new PhoneGapLayoutRunnable(this));
        if (config.mode > 1) {
            return;
        }
        try {
            PhoneGap.getImageLatch().await();
        } catch (InterruptedException e) {
            return;
        }
        gap.handler.post(new DelayedHideRunnable(this));
    }
}
