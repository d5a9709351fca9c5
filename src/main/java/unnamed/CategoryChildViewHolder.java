/*
 * Holds the title text view of a category panel's child row.
 */
package unnamed;

import android.widget.TextView;

final class CategoryChildViewHolder {
	TextView title;

	CategoryChildViewHolder(CategoryPanelLayout panel) {
	}
}
