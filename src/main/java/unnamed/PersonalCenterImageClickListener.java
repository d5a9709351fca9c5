/*
 * Opens the picture action of the row's item through ActionLauncher, then flags the personal
 * center view to refresh; the item is the one bound when the picture row was last drawn.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

final class PersonalCenterImageClickListener
  implements View.OnClickListener
{
  private ItemData item;
  private PersonalCenterAdapter adapter;

  PersonalCenterImageClickListener(PersonalCenterAdapter adapter, ItemData item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    ActionLauncher.launch(this.adapter.activity, this.item.picture.action, null);
    WeShopPersonalCenterView.setNeedRefresh(this.adapter.personalCenterView, true);
  }
}
