/*
 * Shows five order counts on the user info view, running on the view's handler after
 * OrderNumberLoader has fetched them. It first hides the loading view. Then, for each count from
 * first to fifth, it shows that count's badge with the number when the count is positive and hides
 * the badge otherwise.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopUserInfoView;

final class OrderNumberUpdater
  implements Runnable
{
  private OrderNumberResult result;
  private OrderNumberLoader loader;

  OrderNumberUpdater(OrderNumberLoader loader, OrderNumberResult result)
  {
    this.loader = loader;
    this.result = result;
  }

  @Override
  public final void run()
  {
    // 8 is View.GONE and 0 is View.VISIBLE. The loading view goes away whether or not any count is
    // shown.
    WeShopUserInfoView.getLoadingView(this.loader.view).setVisibility(8);
    // A zero or negative count hides its badge rather than showing 0. For example, firstCount 3
    // shows "3", while firstCount 0 hides the first badge.
    if (this.result.firstCount > 0)
    {
      WeShopUserInfoView.getFirstCountView(this.loader.view).setVisibility(0);
      // Joining with an empty string turns the int into text, because setText with a plain int
      // would be read as a resource id.
      WeShopUserInfoView.getFirstCountView(this.loader.view).setText("" + this.result.firstCount);
    }
    else
    {
      WeShopUserInfoView.getFirstCountView(this.loader.view).setVisibility(8);
    }
    if (this.result.secondCount > 0)
    {
      WeShopUserInfoView.getSecondCountView(this.loader.view).setVisibility(0);
      WeShopUserInfoView.getSecondCountView(this.loader.view).setText("" + this.result.secondCount);
    }
    else
    {
      WeShopUserInfoView.getSecondCountView(this.loader.view).setVisibility(8);
    }
    if (this.result.thirdCount > 0)
    {
      WeShopUserInfoView.getThirdCountView(this.loader.view).setVisibility(0);
      WeShopUserInfoView.getThirdCountView(this.loader.view).setText("" + this.result.thirdCount);
    }
    else
    {
      WeShopUserInfoView.getThirdCountView(this.loader.view).setVisibility(8);
    }
    if (this.result.fourthCount > 0)
    {
      WeShopUserInfoView.getFourthCountView(this.loader.view).setVisibility(0);
      WeShopUserInfoView.getFourthCountView(this.loader.view).setText("" + this.result.fourthCount);
    }
    else
    {
      WeShopUserInfoView.getFourthCountView(this.loader.view).setVisibility(8);
    }
    if (this.result.fifthCount > 0)
    {
      WeShopUserInfoView.getFifthCountView(this.loader.view).setVisibility(0);
      WeShopUserInfoView.getFifthCountView(this.loader.view).setText("" + this.result.fifthCount);
    }
    else
    {
      WeShopUserInfoView.getFifthCountView(this.loader.view).setVisibility(8);
    }
  }
}
