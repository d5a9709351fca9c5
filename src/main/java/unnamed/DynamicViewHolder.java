/*
 * Holds the views of one basic dynamic feed row: author avatar and texts, an image container, a
 * like icon and a comment text. The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.component.RoundImageView;
import cn.zhui.client2793985.view.WeShopFriendDynamicView;

public final class DynamicViewHolder
{

    DynamicViewHolder(WeShopFriendDynamicView weshopfrienddynamicview)
    {
    }

    RoundImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView titleText;
    TextView contentText;
    LinearLayout imageContainer;
    ImageView likeIcon;
    TextView commentText;
}
