package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopMessageLastListView;

/**
 * Cached views of one message row, kept as the row's tag.
 */
public final class MessageViewHolder2 {
	 TextView titleView;
	 TextView contentView;
	 TextView countView;
	 TextView timeView;
	 ImageView avatar;

	MessageViewHolder2(WeShopMessageLastListView weShopMessageLastListView) {
		
	}
}
