package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.view.CListGridView;

import java.util.ArrayList;

/**
 * Adapter of ActionItem text rows for the grid view; the row at getSelectedIndex gets the
 * highlighted text colour.
 */
public final class TextListAdapter extends BaseAdapter {
	final CListGridView view;
	private ArrayList items;
	private LayoutInflater inflater;

	public TextListAdapter(CListGridView paramCListGridView,
			ArrayList paramArrayList) {
		this.view = paramCListGridView;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater) CListGridView.getActivity(paramCListGridView)
				.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		ActionItem localActionItem = (ActionItem) this.items.get(paramInt);
		// A null item returns the recycled view unchanged, which may itself be null.
		if (localActionItem == null)
			return paramView;
		TextViewHolder localTextViewHolder;
		// Views without a holder tag are inflated fresh, so findViewById runs only once per row
		// view.
		if ((paramView == null) || (paramView.getTag() == null)) {
			localTextViewHolder = new TextViewHolder(this);
			paramView = this.inflater.inflate(2130903084, null);
			localTextViewHolder.title = ((TextView) paramView
					.findViewById(2131361877));
			localTextViewHolder.icon = ((ImageView) paramView
					.findViewById(2131362009));
			paramView.setTag(localTextViewHolder);
		}

		else {
			localTextViewHolder = (TextViewHolder) paramView.getTag();

		}

		if (CListGridView.getSelectedIndex(this.view) == paramInt) {

			localTextViewHolder.title.setTextColor(view.getResources().getColor(
					2131230819));
		} else {
			localTextViewHolder.title.setTextColor(view.getResources().getColor(
					2131230818));
		}

		// Icons are set only for link types 10 and 11; other types clear the icon.
		if (localActionItem.linkType == 10) {

			localTextViewHolder.icon.setImageResource(2130837514);
		} else if (localActionItem.linkType == 11) {
			localTextViewHolder.icon
					.setImageResource(2130837513);
		} else {
			localTextViewHolder.icon.setImageDrawable(null);
		}
		localTextViewHolder.title.setText(localActionItem.title);
		// The listener goes on the title, not the whole row, and is replaced on each bind.
		localTextViewHolder.title.setOnClickListener(new GridItemClickListener(
				this, localActionItem));
		return paramView;
	}
}
