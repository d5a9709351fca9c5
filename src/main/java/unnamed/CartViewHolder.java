package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopOrderCartView;

/**
 * Holder shared by both cart layouts. Only the inflated layout's fields are set and the rest stay
 * null, which OrderCartAdapter uses to tell the layouts apart.
 */
public final class CartViewHolder {
    EditText noteInput;
    NoteTextWatcher noteWatcher;
    TextView headerView = null;
    TextView countView = null;
    TextView stockView = null;
    TextView subtotalView = null;
    TextView surchargeView = null;
    TextView discountView = null;
    LinearLayout shippingBox = null;
    TextView titleView = null;
    TextView priceView = null;

    CartViewHolder(WeShopOrderCartView weShopOrderCartView) {
    }
}
