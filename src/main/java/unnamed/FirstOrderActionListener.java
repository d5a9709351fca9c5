/*
 * On click, launches the action of the first image item in the order info's order section. That
 * list must hold at least one entry, and the entry must be an ImageItem.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class FirstOrderActionListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private ItemData orderInfo;

  public FirstOrderActionListener(WeShopUserInfoView view, ItemData orderInfo)
  {
    this.view = view;
    this.orderInfo = orderInfo;
  }

  @Override
  public final void onClick(View clicked)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), ((ImageItem)this.orderInfo.orderSection.items.get(0)).action, null);
  }
}
