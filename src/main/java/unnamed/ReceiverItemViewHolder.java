/*
 * Holds the five text views of one receiver row so ReceiverListAdapter can rebind recycled rows
 * without new lookups.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopReceiverAddressMgtView;

public final class ReceiverItemViewHolder {
	TextView addressView;
	TextView defaultBadge;
	TextView editButton;
	TextView nameView;
	TextView selectButton;

	ReceiverItemViewHolder(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview) {
	}
}
