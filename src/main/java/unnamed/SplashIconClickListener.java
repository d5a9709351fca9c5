/*
 * Handles a tap on the splash image by opening the splash's first action. It then cancels the
 * pending hide, hides the splash layout and counts down the splash latch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.PhoneGap;

final class SplashIconClickListener
  implements View.OnClickListener
{
  private SplashIconLoadTask task;

  SplashIconClickListener(SplashIconLoadTask task)
  {
    this.task = task;
  }

  public final void onClick(View view) {
    // With no actions the tap does nothing and the splash keeps its timed hide.
    if (this.task.items.size() > 0) {
      ActionLauncher.launch(this.task.gap, (ActionItem)this.task.items.get(0), null);
      this.task.gap.handler.removeCallbacks(PhoneGap.getHideSplashRunnable(this.task.gap));
      PhoneGap.getSplashLayout(this.task.gap).setVisibility(View.GONE);
      PhoneGap.getSplashLatch().countDown();
    }
  }
}
