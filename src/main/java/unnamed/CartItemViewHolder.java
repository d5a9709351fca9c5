/*
 * Groups the layouts, images and text views of one cart row in package-visible fields. The
 * constructor ignores its view argument, so each field stays null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopCartView;

public final class CartItemViewHolder {
	LinearLayout checkLayout;
	LinearLayout detailLayout;
	ImageView checkIcon;
	ImageView imageView;
	TextView titleView;
	TextView subtitleView;
	TextView specView;
	TextView tipView;
	TextView countView;
	TextView actionView;
	TextView nameView;

	CartItemViewHolder(final WeShopCartView view) {
	}
}
