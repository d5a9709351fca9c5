/*
 * Two products for one row; ProductPairAdapter accepts a null right.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

public final class ProductPair
{
  public ImageItem left;
  public ImageItem right;

  public ProductPair(WeShopPersonalCenterView personalCenterView)
  {
  }
}
