/*
 * Schedules the splash-hiding runnable on the PhoneGap activity's handler, after the delay set in
 * its splash configuration.
 */
package unnamed;

import cn.zhui.client2793985.PhoneGap;

final class DelayedHideRunnable
  implements Runnable
{
  private PhoneGapStartTask holder;

  DelayedHideRunnable(PhoneGapStartTask holder)
  {
    this.holder = holder;
  }

  public final void run() {
    this.holder.gap.handler.postDelayed(PhoneGap.getHideSplashRunnable(this.holder.gap), this.holder.gap.splashConfig.delay);
  }
}
