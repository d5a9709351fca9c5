/*
 * Holds the avatar, name, time and content image views of one message history row. The constructor
 * ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

public final class MessageViewHolder
{

    MessageViewHolder(WeShopMessageHistroyListView weshopmessagehistroylistview)
    {
    }

    ImageView avatar;
    TextView nameText;
    TextView timeText;
    ImageView contentImage;
}
