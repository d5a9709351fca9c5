/*
 * Holds the views of one image-style dynamic feed row: author avatar and texts, an image
 * container, five icons and three counters, so an adapter can look them up once per row. The
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.component.RoundImageView;
import cn.zhui.client2793985.view.WeShopFriendDynamicView;

public final class DynamicImageViewHolder
{

    DynamicImageViewHolder(WeShopFriendDynamicView weshopfrienddynamicview)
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
    ImageView iconFour;
    ImageView iconFive;
    TextView countOne;
    TextView countTwo;
    TextView countThree;
}
