/*
 * Binds the orders of WeShopMyOrderView to weshop_order_row rows. Each row shows the order's
 * title, summary and price, the first item's image and name, and the number of items. Up to two
 * buttons launch the order's first and second actions, and a tap on the row launches order.action
 * through OrderFilterClickListener. The orders field is the list the rows are read from;
 * AppendOrdersTask reassigns it and calls notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter {
	final WeShopMyOrderView view;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this list, and getCount and getItemView read whatever list is
	 * assigned here.
	 */
	ArrayList orders = new ArrayList();

	public OrderListAdapter(WeShopMyOrderView view,BaseActivity activity, ListDataProvider callback,
			ArrayList orderList) {
		super(activity, callback, orderList);
		this.view = view;

		this.activity = activity;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.orders = orderList;
	}

	public final int getCount() {
		return this.orders.size();
	}

	public final Object getItem(int position) {
		return this.orders.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		OrderInfo order = (OrderInfo) this.orders.get(position);
		// Only orders with a positive id and at least one item are bound; any other row returns
		// convertView unbound.
		if ((order != null) && (order.id > 0) && (order.items != null)
				&& (order.items.size() > 0)) {
			OrderViewHolder holder;
			// A tag is set only on inflated order rows, so a tagged view carries an
			// OrderViewHolder.
			if ((convertView != null) && (convertView.getTag() != null)) {
				holder = (OrderViewHolder) convertView.getTag();
			} else {
				holder = new OrderViewHolder(view);
				convertView = this.inflater.inflate(R.layout.weshop_order_row, null);
				holder.title = ((TextView) convertView
						.findViewById(R.id.title));
				holder.avatar = ((ImageView) convertView
						.findViewById(R.id.image_goods));
				holder.summary = ((TextView) convertView
						.findViewById(R.id.summary));
				holder.shopName = ((TextView) convertView
						.findViewById(R.id.text_1));
				holder.price = ((TextView) convertView
						.findViewById(R.id.price));
				holder.countLabel = ((TextView) convertView
						.findViewById(R.id.text_count_label));
				holder.actionButton1 = ((TextView) convertView
						.findViewById(R.id.button));
				holder.actionButton2 = ((TextView) convertView
						.findViewById(R.id.button_2));
				convertView.setTag(holder);
			}

			holder.title.setText(order.title);
			// The row's image and name come from the first item only.
			activity.imageLoader.loadImage(activity, ServerApi.imageUrl(activity,
					((OrderDetailItem) order.items.get(0)).imageUrl, 0, 0),
					holder.avatar,activity.defaultImage,0,0, null, 0);
			holder.summary.setText(order.summary);
			holder.shopName
					.setText(((OrderDetailItem) order.items.get(0)).name);
			holder.price.setText(order.price.format());
			// Each "#" in order_goods_count is replaced by the item count, e.g. an order with
			// three items shows "3" in its place.
			holder.countLabel
					.setText(
							activity.getString(R.string.order_goods_count)
							.replace("#",String.valueOf(order.items.size())));

			// With no actions, the first button is hidden. The listener is set on each bind, so a
			// recycled row acts on the order it now shows.
			if ((order.actions == null) || (order.actions.size() <= 0)) {
				holder.actionButton1.setVisibility(View.GONE);
			} else {
				holder.actionButton1.setVisibility(View.VISIBLE);
				holder.actionButton1.setText(((ActionItem) order.actions
						.get(0)).title);
				holder.actionButton1
						.setOnClickListener(new OrderItemActionListener(this,
								order));
			}

			// The second button needs at least two actions; with only one action, just the first
			// button shows.
			if ((order.actions == null) || (order.actions.size() < 2)) {
				holder.actionButton2.setVisibility(View.GONE);
			} else {
				holder.actionButton2.setVisibility(View.VISIBLE);
				holder.actionButton2.setText(((ActionItem) order.actions
						.get(1)).title);
				holder.actionButton2
						.setOnClickListener(new OrderSecondActionClickListener(this,
								order));
			}
			// A tap on the whole row is handled separately from the two buttons.
			convertView.setOnClickListener(new OrderFilterClickListener(this,
					order));
			

		}
		return convertView;
	}
}
