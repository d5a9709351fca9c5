package unnamed;

import android.widget.TextView;

/** The views of an order's summary row. */
final class OrderDetailSummaryHolder {
    TextView nameView;
    TextView phoneView;
    TextView addressView;
    TextView methodView;
    TextView freightView;

    OrderDetailSummaryHolder(OrderDetailAdapter adapter) {
    }
}
