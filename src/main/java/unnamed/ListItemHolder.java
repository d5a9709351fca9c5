/*
 * Holds a row's title text and icon image views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ListItemHolder {
    TextView title;
    ImageView icon;

    ListItemHolder(ListTextAdapter adapter) {
    }
}
