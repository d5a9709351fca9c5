/*
 * Holds the views of one layout-style dynamic feed row, with author avatar and texts, info and
 * image containers, an icon and a LayoutImageView. The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.component.LayoutImageView;
import cn.zhui.client2793985.component.RoundImageView;
import cn.zhui.client2793985.view.WeShopFriendDynamicView;

public final class DynamicLayoutViewHolder
{

    DynamicLayoutViewHolder(WeShopFriendDynamicView weshopfrienddynamicview)
    {
    }

    RoundImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView titleText;
    TextView contentText;
    LinearLayout infoContainer;
    LinearLayout imageContainer;
    ImageView iconView;
    LayoutImageView layoutImage;
}
