/*
 * Runnable that starts a one-second fade of the activity's splash view from opaque to transparent,
 * then sets that view to GONE in the same call.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2793985.HtmlModeActivity;

public final class HtmlFadeOutTask implements Runnable {
  private HtmlModeActivity activity;
  
  public HtmlFadeOutTask(HtmlModeActivity activity){
    super();
    this.activity = activity;
  }
  
  @Override
  public final void run() {
      AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
      // The duration is in milliseconds, so 1000 gives a one-second fade.
      anim.setDuration(1000);
      HtmlModeActivity.getSplashView(activity).startAnimation(anim);
      // hide the splash
      HtmlModeActivity.getSplashView(activity).setVisibility(View.GONE);
    }
}
