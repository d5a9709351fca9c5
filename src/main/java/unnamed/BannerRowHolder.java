/*
 * Keeps the views of one picture row (item type 3). PersonalCenterAdapter finds them once and
 * stores the holder as the row's tag; the constructor ignores its argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.component.RoundImageView;
import cn.zhui.client2793985.view.WeShopPersonalCenterView;

public final class BannerRowHolder
{
  RoundImageView avatar;
  TextView labelText;
  TextView nameText;
  TextView contentText;
  TextView captionText;
  View divider;
  LinearLayout extraLayout;
  LinearLayout imageLayout;
  ImageView image;

  BannerRowHolder(WeShopPersonalCenterView personalCenterView)
  {
  }
}
