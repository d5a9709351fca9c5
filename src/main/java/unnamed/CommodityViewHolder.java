/*
 * Caches the icon and label views of one commodity grid cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class CommodityViewHolder {
    ImageView icon;
    TextView label;
}
