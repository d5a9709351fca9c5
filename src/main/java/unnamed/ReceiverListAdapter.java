/*
 * Adapts the management view's receiver list to a list view, reading the list from the view on
 * every call so it follows whatever data was last applied. getView inflates a receiver_item row
 * once, caches its views in a ReceiverItemViewHolder kept as the row's tag, and binds address,
 * name, default badge and two click listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopReceiverAddressMgtView;

public final class ReceiverListAdapter extends BaseAdapter {
	final WeShopReceiverAddressMgtView view;
	BaseActivity activity;
	private LayoutInflater inflater;
	public ReceiverListAdapter(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview, BaseActivity baseactivity) {
		super();
		view = weshopreceiveraddressmgtview;
		activity = baseactivity;
		inflater = LayoutInflater.from(baseactivity);
	}

	@Override
	public final int getCount() {
		return WeShopReceiverAddressMgtView.getReceiverData(view).receivers.size();
	}

	@Override
	public final Object getItem(int i) {
		return WeShopReceiverAddressMgtView.getReceiverData(view).receivers.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// The id is just the position, so ids do not follow an item when the list changes.
		return i;
	}

	@Override
	public final View getView(int i, View convertView, ViewGroup viewgroup) {
		ReceiverItemViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.receiver_item, null);
			holder = new ReceiverItemViewHolder(view);
			holder.selectButton = (TextView) convertView
					.findViewById(R.id.receiver_select);
			holder.editButton = (TextView) convertView.findViewById(R.id.receiver_edit);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.receiver_address);
			holder.nameView = (TextView) convertView.findViewById(R.id.receiver_name);
			holder.defaultBadge = (TextView) convertView
					.findViewById(R.id.receiver_default);
			convertView.setTag(holder);
		} else {
			holder = (ReceiverItemViewHolder) convertView.getTag();
		}
		// The item is read straight from the view's list by index i, which must be below getCount.
		ReceiverInfo receiverinfo = (ReceiverInfo) WeShopReceiverAddressMgtView.getReceiverData(view).receivers
				.get(i);
		// 0 = VISIBLE, 8 = GONE
		if (receiverinfo.isDefault) {
			holder.defaultBadge.setVisibility(0);
		} else {
			holder.defaultBadge.setVisibility(8);
		}
		holder.addressView.setText(receiverinfo.fullAddress);
		holder.nameView.setText(receiverinfo.receiverName);
		// Fresh listeners are set on every bind, so a recycled row acts on its current position; a
		// row reused from position 0 for position 4 edits item 4.
		holder.selectButton.setOnClickListener(new SelectReceiverClickListener(this, i));
		holder.editButton
				.setOnClickListener(new EditReceiverItemClickListener(this, i));
		return convertView;
	}
}
