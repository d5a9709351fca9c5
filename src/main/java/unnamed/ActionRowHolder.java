/*
 * Keeps the views of one article row (item type 4). PersonalCenterAdapter finds them once when it
 * inflates the row and stores the holder as the row's tag, so a recycled row needs no more
 * lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.component.LayoutImageView;
import cn.zhui.client2793985.component.RoundImageView;
import cn.zhui.client2793985.view.WeShopPersonalCenterView;

public final class ActionRowHolder
{
  RoundImageView avatar;
  TextView labelText;
  TextView nameText;
  TextView contentText;
  TextView titleText;
  View divider;
  LinearLayout actionLayout;
  ImageView flagImage;
  LayoutImageView imageGrid;

  /**
   * The argument is not used; every field stays null until the adapter assigns it.
   */
  ActionRowHolder(WeShopPersonalCenterView personalCenterView)
  {
  }
}
