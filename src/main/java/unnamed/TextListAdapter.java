/*
 * Adapts a list of ActionItem objects to rows inflated from list_tab_item for a CListGridView. It
 * colours the title of the row at the view's selected index, chooses an icon by linkType and wires
 * the title to GridItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CListGridView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {
	final CListGridView view;
	private ArrayList items;
	private LayoutInflater inflater;

	public TextListAdapter(CListGridView view,
			ArrayList items) {
		this.view = view;
		this.items = items;
		// Uses the CListGridView's activity to obtain the inflater through the
		// Context.LAYOUT_INFLATER_SERVICE string.
		this.inflater = ((LayoutInflater) CListGridView.getActivity(view)
				.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ActionItem item = (ActionItem) this.items.get(position);
		// A null item returns convertView as given, which is null when nothing is being recycled.
		if (item == null)
			return convertView;
		TextViewHolder holder;
		// Views lacking a holder tag are inflated afresh; the holder keeps the title and icon
		// lookups for reuse.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new TextViewHolder(this);
			convertView = this.inflater.inflate(R.layout.list_tab_item, null);
			holder.title = ((TextView) convertView
					.findViewById(R.id.tab_title));
			holder.icon = ((ImageView) convertView
					.findViewById(R.id.tab_icon));
			convertView.setTag(holder);
		}

		else {
			holder = (TextViewHolder) convertView.getTag();

		}

		// The colour is set on both branches so a recycled row drops the colour of its previous
		// position.
		if (CListGridView.getSelectedIndex(this.view) == position) {

			holder.title.setTextColor(view.getResources().getColor(
					R.color.tab_text_selected));
		} else {
			holder.title.setTextColor(view.getResources().getColor(
					R.color.tab_text));
		}

		// Icons are set only for link types 10 and 11; other types clear the icon.
		if (item.linkType == 10) {

			holder.icon.setImageResource(R.drawable.link_map);
		} else if (item.linkType == 11) {
			holder.icon
					.setImageResource(R.drawable.link_call);
		} else {
			holder.icon.setImageDrawable(null);
		}
		holder.title.setText(item.title);
		// Only the title takes clicks, with a new listener for this item on every bind.
		holder.title.setOnClickListener(new GridItemClickListener(
				this, item));
		return convertView;
	}
}
