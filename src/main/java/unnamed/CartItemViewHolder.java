package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopCartView;

/**
 * Holds one cart row's widgets. The constructor stores nothing, so every field starts null.
 */
public final class CartItemViewHolder {
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	ImageView checkImage;
	ImageView statusImage;
	TextView titleText;
	TextView specText;
	TextView priceText;
	TextView countText;
	TextView quantityText;
	TextView subtotalText;
	TextView noteText;

	CartItemViewHolder(final WeShopCartView view) {
	}
}
