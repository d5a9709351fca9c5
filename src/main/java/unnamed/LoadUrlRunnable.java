/*
 * Reads the "url" extra from the PhoneGap activity's launching intent and passes it, possibly
 * null, to PhoneGap.loadStartUrl.
 */
package unnamed;

import cn.zhui.client2793985.PhoneGap;

final class LoadUrlRunnable
  implements Runnable
{
  private PhoneGapStartTask holder;

  LoadUrlRunnable(PhoneGapStartTask holder)
  {
    this.holder = holder;
  }

  public final void run() {
    String str = this.holder.gap.getIntent().getStringExtra("url");
    PhoneGap.loadStartUrl(this.holder.gap, str);
  }
}
