/*
 * Holds the title, content, count, time and avatar views of one conversation row, so
 * MessageListAdapter looks them up once per inflated row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopMessageLastListView;

public final class ConversationViewHolder {
	 TextView titleView;
	 TextView contentView;
	 TextView countView;
	 TextView timeView;
	 ImageView avatar;

	ConversationViewHolder(WeShopMessageLastListView weShopMessageLastListView) {
		
	}
}
