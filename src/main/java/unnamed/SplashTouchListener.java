/*
 * Dismisses the splash on the first touch. It cancels the pending delayed hide, hides the layout
 * at once without fading, and counts down the splash latch. Returning true consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2793985.PhoneGap;

final class SplashTouchListener
  implements View.OnTouchListener
{
  private PhoneGapLayoutRunnable parent;

  SplashTouchListener(PhoneGapLayoutRunnable parent)
  {
    this.parent = parent;
  }

  public final boolean onTouch(View view, MotionEvent event) {
    this.parent.holder.gap.handler.removeCallbacks(PhoneGap.getHideSplashRunnable(this.parent.holder.gap));
    PhoneGap.getSplashLayout(this.parent.holder.gap).setVisibility(View.GONE);
    PhoneGap.getSplashLatch().countDown();
    return true;
  }
}
