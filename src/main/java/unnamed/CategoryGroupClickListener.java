/*
 * Handles taps on group rows in the category panel's expandable list. A group with no child items
 * counts as a final pick and starts a search for that category. Any group gets its arrow icon
 * flipped before the list toggles it.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopShopHomeView;

import java.util.ArrayList;

final class CategoryGroupClickListener implements
		ExpandableListView.OnGroupClickListener {
	private CategoryPanelLayout panel;
	private ArrayList<CategoryGroup> groups;

	CategoryGroupClickListener(CategoryPanelLayout panel,
			ArrayList<CategoryGroup> groups) {
		this.panel = panel;
		this.groups = groups;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
			long id) {
		CategoryGroup group = ((CategoryGroup) this.groups.get(groupPosition));
		
		// An empty group cannot expand, so the tap selects it: the search box and keywords are
		// cleared, the panel is hidden, and the search runs with this group's id only.
		if (group.items.size() == 0) {
			WeShopShopHomeView.getSearchEdit(this.panel.homeView).setText("");
			
			this.panel.hide();
			
			WeShopShopHomeView.setCategoryId(this.panel.homeView, group.id);
			
			WeShopShopHomeView.setKeywords(this.panel.homeView, "");
			this.panel.homeView.search(WeShopShopHomeView.getCategoryId(this.panel.homeView), "",
					"");
		}
		// The listener runs before the list toggles the group, so an expanded group is about to
		// collapse and gets the right arrow.
		if (this.panel.listView.isGroupExpanded(groupPosition)) {
			((ImageView)v.findViewById(R.id.arrow)).setImageResource(R.drawable.arrow_right);
		} else {
			((ImageView)v.findViewById(R.id.arrow)).setImageResource(R.drawable.arrow_down);
		}

		// Returning false lets ExpandableListView apply its default expand or collapse.
		return false;
	}
}
