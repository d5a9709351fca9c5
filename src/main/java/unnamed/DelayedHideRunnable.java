package unnamed;

import cn.zhui.client2793985.PhoneGap;

final class DelayedHideRunnable
  implements Runnable
{
  private PhoneGapHolder holder;

  DelayedHideRunnable(PhoneGapHolder paramPhoneGapHolder)
  {
    this.holder = paramPhoneGapHolder;
  }

  public final void run() {
    this.holder.gap.handler.postDelayed(PhoneGap.getHideSplashRunnable(this.holder.gap), this.holder.gap.splashConfig.delay);
  }
}
