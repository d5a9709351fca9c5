/*
 * Prepares the PhoneGap app view first, because the plugin manager is read from it. It then
 * registers the PhoneGapZhuiPlugin service by its class name.
 */
package unnamed;

import cn.zhui.client2793985.PhoneGap;

final class PluginRegisterRunnable
  implements Runnable
{
  private PhoneGapStartTask holder;

  PluginRegisterRunnable(PhoneGapStartTask holder)
  {
    this.holder = holder;
  }

  public final void run()
  {
    PhoneGap.prepareAppView(this.holder.gap);
    PhoneGap.getAppView(this.holder.gap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client2793985.PhoneGapZhuiPlugin");
  }
}
