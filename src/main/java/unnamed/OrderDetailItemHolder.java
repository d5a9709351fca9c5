/*
 * Holds the views of one goods row so a recycled row skips view lookup; the constructor ignores
 * its adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an order's goods row. */
final class OrderDetailItemHolder {
    ImageView imageView;
    TextView titleView;
    TextView nameView;
    TextView summaryView;
    TextView priceView;
    TextView countView;
    TextView firstButton;
    TextView secondButton;

    OrderDetailItemHolder(OrderDetailAdapter adapter) {
    }
}
