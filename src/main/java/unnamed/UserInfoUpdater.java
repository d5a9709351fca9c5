/*
 * Applies fetched user info on the view's handler. It stores the user data on the view, then shows
 * the user panel filled with the info and its details when both the data and its info are present.
 * Otherwise it hides the panel.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopUserInfoView;

final class UserInfoUpdater
  implements Runnable
{
  private UserInfoLoader loader;
  private UserInfoResult info;

  UserInfoUpdater(UserInfoLoader loader, UserInfoResult info)
  {
    this.loader = loader;
    this.info = info;
  }

  @Override
  public final void run()
  {
    WeShopUserInfoView.setUserData(this.loader.handler.view, this.info.userData);
    if ((WeShopUserInfoView.getUserData(this.loader.handler.view) != null) && (WeShopUserInfoView.getUserData(this.loader.handler.view).info != null))
    {
      WeShopUserInfoView.getUserPanel(this.loader.handler.view).setVisibility(0);
      this.loader.handler.view.showUserInfo(WeShopUserInfoView.getUserData(this.loader.handler.view).info, WeShopUserInfoView.getUserData(this.loader.handler.view).info.details);
      return;
    }
    WeShopUserInfoView.getUserPanel(this.loader.handler.view).setVisibility(8);
  }
}
