/*
 * Fetches the user info through ServerApi and, on success, posts UserInfoUpdater to the view's
 * handler. A reply that reports failure is dropped and an exception is only logged, so the panel
 * stays as it was.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class UserInfoLoader implements Runnable
{
  final UserInfoResultHandler handler;

  public UserInfoLoader(UserInfoResultHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void run()
  {
    try
    {
      UserInfoResult result = ServerApi.getUserInfo(WeShopUserInfoView.getActivity(this.handler.view));
      if (result.status.success)
        WeShopUserInfoView.getHandler(this.handler.view).post(new UserInfoUpdater(this, result));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
