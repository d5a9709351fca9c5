/*
 * Handles results from screens started with request code 60234. Result code 10099 with
 * isFromUserInfo set finishes the hosting activity. Either way, the action code recorded by
 * UserInfoActionClickListener then picks a follow-up: 232 refreshes the view, and 200009 reloads
 * the user info on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class UserInfoResultHandler implements ActivityResultCallback
{
  final WeShopUserInfoView view;

  public UserInfoResultHandler(WeShopUserInfoView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode == 60234)
    {
      if ((resultCode == 10099) && (data != null) && (data.getBooleanExtra("isFromUserInfo", false)))
        WeShopUserInfoView.getActivity(this.view).finish();
      if (WeShopUserInfoView.getActionCode(this.view) == 232)
        WeShopUserInfoView.refresh(this.view);
      if (WeShopUserInfoView.getActionCode(this.view) == 200009)
        new Thread(new UserInfoLoader(this)).start();
    }
  }
}
