/*
 * Holds the views of one order row, so OrderListAdapter looks them up once per inflated row; the
 * constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopMyOrderView;

public final class OrderViewHolder {
	TextView title;
	ImageView avatar;
	TextView summary;
	TextView countLabel;
	TextView shopName;
	TextView price;
	TextView actionButton1;
	TextView actionButton2;

	OrderViewHolder(WeShopMyOrderView weShopMyOrderView) {
	}
}
