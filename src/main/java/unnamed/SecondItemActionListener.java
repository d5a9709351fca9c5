/*
 * On click, launches the action of the second image item in the order info's item section. That
 * list must hold at least two entries, and the entry must be an ImageItem.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class SecondItemActionListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private ItemData orderInfo;

  public SecondItemActionListener(WeShopUserInfoView view, ItemData orderInfo)
  {
    this.view = view;
    this.orderInfo = orderInfo;
  }

  @Override
  public final void onClick(View clicked)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), ((ImageItem)this.orderInfo.itemSection.items.get(1)).action, null);
  }
}
