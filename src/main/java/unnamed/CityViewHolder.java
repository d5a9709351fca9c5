package unnamed;

import android.widget.TextView;

/** The text of one city row. */
final class CityViewHolder {
    TextView textView;

    CityViewHolder(CityListAdapter adapter, byte unused) {
    }
}
