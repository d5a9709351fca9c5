/*
 * Sets the PhoneGap activity's content root as its content view, then builds a full-screen splash
 * layout and stores it on the activity. The hide, fade and touch handlers later reach the layout
 * there. For splash modes 0 and 1 only, the layout gets an image, is added over the content, and
 * the image is loaded in the background.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2793985.PhoneGap;

final class PhoneGapLayoutRunnable
  implements Runnable
{
  final PhoneGapStartTask holder;

  PhoneGapLayoutRunnable(PhoneGapStartTask holder)
  {
    this.holder = holder;
  }

  public final void run() {
    this.holder.gap.setContentView(PhoneGap.getContentRoot(this.holder.gap));

    // build the splash layout over the content
    PhoneGap.setSplashLayout(this.holder.gap, new LinearLayout(this.holder.gap));
    // -1 is MATCH_PARENT, 17 is Gravity.CENTER and 1 is LinearLayout.VERTICAL, so the splash
    // covers the screen with its child centred.
    PhoneGap.getSplashLayout(this.holder.gap).setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    PhoneGap.getSplashLayout(this.holder.gap).setGravity(17);
    PhoneGap.getSplashLayout(this.holder.gap).setOrientation(1);
    PhoneGap.getSplashLayout(this.holder.gap).setBackgroundColor(this.holder.gap.splashConfig.backgroundColor);

    if (this.holder.gap.splashConfig.skipOnTouch) {
      PhoneGap.getSplashLayout(this.holder.gap).setOnTouchListener(new SplashTouchListener(this));
    }
    // Any other mode creates the layout but never adds it to the content root, so no splash is
    // shown.
    switch (this.holder.gap.splashConfig.mode)
    {
    case 0:
    case 1:
      PhoneGap.setSplashImage(this.holder.gap, new ImageView(this.holder.gap));
      PhoneGap.getSplashImage(this.holder.gap).setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
      PhoneGap.getSplashLayout(this.holder.gap).addView(PhoneGap.getSplashImage(this.holder.gap));
      PhoneGap.getContentRoot(this.holder.gap).addView(PhoneGap.getSplashLayout(this.holder.gap));
      // The task receives the image view and the splash actions; the configured image URL is its
      // single argument.
      new SplashIconLoadTask(this.holder.gap, this.holder.gap, PhoneGap.getSplashImage(this.holder.gap), this.holder.gap.splashConfig.actions).execute(new String[] { this.holder.gap.splashConfig.imageUrl });
    }
  }
}
