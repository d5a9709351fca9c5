package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one option row. */
final class OptionItemViewHolder {
    TextView title;
    ImageView icon;

    OptionItemViewHolder(OptionListAdapter adapter) {
    }
}
