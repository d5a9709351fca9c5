/*
 * Fades the splash layout from opaque to transparent over one second and hides it. It then counts
 * down the splash latch, so any thread waiting on it can go on.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2793985.PhoneGap;

public final class FadeOutRunnable
  implements Runnable
{
  private PhoneGap gap;

  public FadeOutRunnable(PhoneGap gap)
  {
    this.gap = gap;
  }

  public final void run() {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    PhoneGap.getSplashLayout(this.gap).startAnimation(animation);
    PhoneGap.getSplashLayout(this.gap).setVisibility(View.GONE);
    PhoneGap.getSplashLatch().countDown();
  }
}
