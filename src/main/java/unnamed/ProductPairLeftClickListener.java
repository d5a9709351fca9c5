/*
 * Opens the left product's action through ActionLauncher and flags the personal center view to
 * refresh; the product is the one bound when the row was last drawn.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

final class ProductPairLeftClickListener
  implements View.OnClickListener
{
  private ImageItem item;
  private ProductPairAdapter adapter;

  ProductPairLeftClickListener(ProductPairAdapter adapter, ImageItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    ActionLauncher.launch(this.adapter.activity, this.item.action, null);
    WeShopPersonalCenterView.setNeedRefresh(this.adapter.personalCenterView, true);
  }
}
