/*
 * Holds a category group row's title text and arrow image views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryGroupViewHolder {
	TextView title;
	ImageView arrow;

	CategoryGroupViewHolder(CategoryPanelLayout panel) {
	}
}
