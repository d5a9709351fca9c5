/*
 * Holds the views of one text-style dynamic feed row, including info and image containers, an icon
 * and a footer text. The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.component.RoundImageView;
import cn.zhui.client2793985.view.WeShopFriendDynamicView;

public final class DynamicTextViewHolder
{

    DynamicTextViewHolder(WeShopFriendDynamicView weshopfrienddynamicview)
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
    TextView footerText;
}
