/*
 * Holds a list row's title text and icon views between rebinds.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TextViewHolder {
    TextView title;
    ImageView icon;

    TextViewHolder(TextListAdapter adapter) {
    }
}
