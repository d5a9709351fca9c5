/*
 * On click, launches a new ActionItem whose type is the stored position. It records that code on
 * the view before launching, so UserInfoResultHandler can later tell which action returned.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class UserInfoActionClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private int position;

  public UserInfoActionClickListener(WeShopUserInfoView view, int position)
  {
    this.view = view;
    this.position = position;
  }

  @Override
  public final void onClick(View clicked)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.type = this.position;
    WeShopUserInfoView.setActionCode(this.view, this.position);
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), actionItem, null);
  }
}
