/*
 * Holds a menu row's icon and label views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemHolder {
    ImageView icon;
    TextView label;

    MenuItemHolder(MenuItemAdapter adapter) {
    }
}
