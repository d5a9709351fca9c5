/*
 * Keeps the views of both halves of one product row. ProductPairAdapter finds them once and stores
 * the holder as the row's tag; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

public final class ProductPairHolder
{
  LinearLayout leftLayout;
  ImageView leftImage;
  TextView leftTitle;
  TextView leftPrice;
  LinearLayout rightLayout;
  ImageView rightImage;
  TextView rightTitle;
  TextView rightPrice;

  ProductPairHolder(WeShopPersonalCenterView personalCenterView)
  {
  }
}
