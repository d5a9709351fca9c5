package unnamed;

import android.view.View;

import cn.zhui.client2793985.HtmlModeActivity;

/** Shows the splash icon of an HtmlModeActivity once its config is in; mode 2 shows none. */
public final class HtmlSplashIconRunnable implements Runnable {
    final HtmlSplashTask layout;

    HtmlSplashIconRunnable(HtmlSplashTask layout) {
        this.layout = layout;
    }

    public void run() {
        HtmlModeActivity activity = layout.activity;
        if (activity.config.mode > 1) {
            HtmlModeActivity.getSplashView(activity).setVisibility(View.GONE);
            HtmlModeActivity.getLatch().countDown();
            return;
        }
        new IconLoadTask(activity, activity, HtmlModeActivity.getIcon(activity), activity.config.actions).execute(activity.config.imageUrl);
    }
}
