/*
 * Holds the views of one link-style dynamic feed row: author avatar and texts, an image container,
 * three icons and a link container. The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.component.RoundImageView;
import cn.zhui.client2793985.view.WeShopFriendDynamicView;

public final class DynamicLinkViewHolder
{

    DynamicLinkViewHolder(WeShopFriendDynamicView weshopfrienddynamicview)
    {
    }

    RoundImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView titleText;
    TextView contentText;
    LinearLayout imageContainer;
    ImageView iconOne;
    ImageView iconTwo;
    ImageView iconThree;
    LinearLayout linkContainer;
}
