/*
 * Backs an expandable category list: groups holds CategoryGroup entries, each with CategoryItem
 * children. Group rows show a title and an arrow that is hidden when the group has no items. Child
 * rows show a title and, when tapped, start a search for that item's category through
 * ShopCategoryItemClickListener. Rows are inflated once and reused through view holders kept in
 * each row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

final class ShopCategoryExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Package-visible so the child click listener can reach the panel and its home view.
	 */
	final CategoryPanelLayout owner;
	private BaseActivity activity;
	/**
	 * The constructor replaces this initial list; every getter casts its elements to
	 * CategoryGroup, so it must hold only those.
	 */
	private ArrayList groups = new ArrayList();
	private LayoutInflater inflater;
	
	@Override
	public final Object getChild(int groupId, int itemId) {
		return (CategoryItem)((CategoryGroup) groups.get(groupId)).items.get(itemId);
	}

	@Override
	public final long getChildId(int groupId, int itemId) {
		return itemId;
	}

	@Override
	public final View getChildView(int groupId, int itemId, boolean isLastChild, View convertView, ViewGroup parent) {
		CategoryChildViewHolder holder;
		final CategoryItem item = (CategoryItem) ((CategoryGroup) groups
														.get(groupId))
														.items.get(itemId);
		if (convertView==null) {
			holder = new CategoryChildViewHolder(owner);
			convertView = inflater.inflate(R.layout.weshop_category_child, null);
			holder.title = ((TextView)convertView.findViewById(R.id.tv_title));
			convertView.setTag(holder);
		} else {
			holder = (CategoryChildViewHolder)convertView.getTag();
		}
		if ((item.name!=null) && (!item.name.equals(""))) {
			holder.title.setText(item.name);
		}
		// A new listener is attached on every bind, so a reused row searches for the item it shows
		// now, not the one it showed before.
		convertView.setOnClickListener(new ShopCategoryItemClickListener(this, item));
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupId) {
		return ((CategoryGroup) groups.get(groupId)).items.size();
	}

	@Override
	public final Object getGroup(int groupId) {
		return (CategoryGroup)groups.get(groupId);
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int groupId) {
		return groupId;
	}

	@Override
	public final View getGroupView(int groupId, boolean isExpanded,
			View convertView, ViewGroup parent) {
		CategoryGroupViewHolder holder;
		CategoryGroup group = (CategoryGroup) groups.get(groupId);		
		if (convertView==null) {
			holder = new CategoryGroupViewHolder(owner);
			convertView = inflater.inflate(R.layout.weshop_category_group, null);
			holder.title = ((TextView)convertView.findViewById(R.id.tv_title));
			holder.arrow = ((ImageView)convertView.findViewById(R.id.arrow));
			convertView.setTag(holder);
		} else {
			holder = (CategoryGroupViewHolder)convertView.getTag();
		}
		// Visibility 4 is INVISIBLE and 0 is VISIBLE, so an empty group keeps the arrow's space
		// but does not draw it.
		if (group.items.size()==0) {
			holder.arrow.setVisibility(4);
		} else {
			holder.arrow.setVisibility(0);
		}
		if ((group.name!=null) && (!group.name.equals(""))) {
			holder.title.setText(group.name);
		}
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		// Ids are plain positions, not tied to the data, hence not stable.
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupId, int itemId) {
		return true;
	}

	
	public ShopCategoryExpandableAdapter(CategoryPanelLayout categoryPanelLayout,
										 BaseActivity activity,
										 ArrayList groups) {
		this.owner = categoryPanelLayout;
		this.activity = activity;
		this.groups = groups;
		inflater = LayoutInflater.from(activity);
	}

}
