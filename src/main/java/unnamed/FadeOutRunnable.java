package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client2793985.PhoneGap;

public final class FadeOutRunnable
  implements Runnable
{
  private PhoneGap gap;

  public FadeOutRunnable(PhoneGap paramPhoneGap)
  {
    this.gap = paramPhoneGap;
  }

  public final void run() {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(1000L);
    PhoneGap.getSplashLayout(this.gap).startAnimation(localAlphaAnimation);
    PhoneGap.getSplashLayout(this.gap).setVisibility(8);
    PhoneGap.getSplashLatch().countDown();
  }
}
