package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class PaymentActionListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private ItemData orderInfo;

  public PaymentActionListener(WeShopUserInfoView view, ItemData orderInfo)
  {
    this.view = view;
    this.orderInfo = orderInfo;
  }

  @Override
  public final void onClick(View clicked)
  {
    // This changes the type on the shared order section object itself, so every later use of
    // payAction sees 200010.
    this.orderInfo.orderSection.payAction.type = 200010;
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), this.orderInfo.orderSection.payAction, null);
  }
}
