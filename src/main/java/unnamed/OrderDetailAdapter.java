/*
 * Lays out an order's detail screen from one OrderDetailData, where each entry in data.items
 * becomes a summary row or a goods row. Entries with no detail show the receiver's name, phone and
 * address, plus the shipping method and freight. These fields come from the order-level data, not
 * from the entry. Other entries show an image, title, name, summary, price and count, up to two
 * action buttons backed by the first and second action click listeners, and a row tap that
 * launches the entry's own action.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	BaseActivity activity;
	/**
	 * Holds both the row list and the order-level receiver and shipping data read by summary rows.
	 */
	private OrderDetailData data;

	public OrderDetailAdapter(WeShopOrderDetailPage weShopOrderDetailPage,
			BaseActivity activity, OrderDetailData orderDetail) {
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		data = orderDetail;

	}

	@Override
	public final int getCount() {
		return data.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return data.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderDetailItem item = (OrderDetailItem) data.items.get(position);
		// A null entry is left unbound, and convertView is returned as given.
		if (item != null) {
			// A null detail selects the summary layout; any non-null detail selects a goods row.
			if (item.detail == null) {
				OrderDetailSummaryHolder holder;
				if (convertView != null && convertView.getTag() != null) {
					holder = (OrderDetailSummaryHolder) convertView.getTag();
				} else {
					// The view lookups happen once per inflated row, and the holder keeps them for
					// the binding below.
					holder = new OrderDetailSummaryHolder(this);
					convertView = inflater.inflate(R.layout.weshop_order_summary_row, null);
					holder.nameView = (TextView) convertView
							.findViewById(R.id.text_received_user_name);
					holder.phoneView = (TextView) convertView
							.findViewById(R.id.text_received_phone);
					holder.addressView = (TextView) convertView
							.findViewById(R.id.text_received_address);
					holder.methodView = (TextView) convertView
							.findViewById(R.id.text_pay_method);
					holder.freightView = (TextView) convertView
							.findViewById(R.id.text_goods_freight);
				}
				// 收货人,电话,地址
				holder.nameView.setText(data.receiver.name);
				holder.phoneView.setText(data.receiver.phone);
				holder.addressView.setText(data.receiver.address);
				// 运货方式
				holder.methodView.setText(data.shipping.method);
				// 运费
				holder.freightView.setText(data.shipping.freight);

				return convertView;
			} else {
				OrderDetailItemHolder holder;
				if (convertView != null && convertView.getTag() != null) {
					holder = (OrderDetailItemHolder) convertView.getTag();
				} else {
					holder = new OrderDetailItemHolder(this);
					convertView = inflater.inflate(R.layout.weshop_order_goods_row, null);
					holder.imageView = (ImageView) convertView
							.findViewById(R.id.image_goods);
					holder.titleView = (TextView) convertView.findViewById(R.id.goods_title);
					holder.nameView = (TextView) convertView.findViewById(R.id.text_1);
					holder.summaryView = (TextView) convertView.findViewById(R.id.goods_summary);
					holder.priceView = (TextView) convertView
							.findViewById(R.id.price);
					holder.countView = (TextView) convertView.findViewById(R.id.text_count_label);
					holder.firstButton = (TextView) convertView.findViewById(R.id.button);
					holder.secondButton = (TextView) convertView
							.findViewById(R.id.button_2);
				}

				// The image is requested at zero width and height, with defaultImage as the
				// placeholder.
				activity.imageLoader.loadImage(activity,
						ServerApi.imageUrl(activity, item.imageUrl, 0, 0), holder.imageView,
						activity.defaultImage, 0, 0, null, 0);
				// A null or empty title hides the title line instead of leaving a blank gap.
				if (item.title == null || item.title.equals("")) {
					holder.titleView.setVisibility(View.GONE);
				} else {
					holder.titleView.setVisibility(View.VISIBLE);
					holder.titleView.setText(item.title);
				}

				holder.nameView.setText(item.name);
				holder.summaryView.setText(item.summary);

				holder.priceView.setText(item.price.format());
				// The label is the goods_count_label string followed by the raw count, e.g. the
				// label then 3.
				holder.countView.setText(activity.getString(R.string.goods_count_label)
						+ item.count);

				// With no action list, both buttons are hidden. Otherwise each button shows only
				// when its slot exists and is non-null, so a one-entry list shows only the first
				// button.
				if (item.actions != null) {
					if (item.actions.size() > 0 && item.actions.get(0) != null) {
						holder.firstButton.setVisibility(View.VISIBLE);
						holder.firstButton.setText(((ActionItem) item.actions.get(0)).title);
						// Types 244 and 245 get the secondary background and the weibo_tab text
						// color; every other type gets the primary background with white text.
						// Both branches set the background and the color, so the look depends only
						// on the current action.
						if (((ActionItem) item.actions.get(0)).type == 244
								|| ((ActionItem) item.actions.get(0)).type == 245) {
							holder.firstButton
									.setBackgroundResource(R.drawable.button_secondary);
							holder.firstButton.setTextColor(activity.getResources()
									.getColor(R.color.weibo_tab));
						} else {
							holder.firstButton
									.setBackgroundResource(R.drawable.button_primary);
							holder.firstButton.setTextColor(Color.WHITE);
						}

						// The listener reads action 0 of this entry when it is clicked.
						holder.firstButton
								.setOnClickListener(new OrderDetailFirstActionClickListener(
										this, item));
					} else {
						holder.firstButton.setVisibility(View.GONE);
					}

					if (item.actions.size() > 1 && item.actions.get(1) != null) {
						holder.secondButton.setVisibility(View.VISIBLE);
						holder.secondButton.setText(((ActionItem) item.actions.get(1)).title);
						if (((ActionItem) item.actions.get(1)).type == 244
								|| ((ActionItem) item.actions.get(1)).type == 245) {
							holder.secondButton
									.setBackgroundResource(R.drawable.button_secondary);
							holder.secondButton.setTextColor(activity.getResources()
									.getColor(R.color.weibo_tab));
						} else {
							holder.secondButton
									.setBackgroundResource(R.drawable.button_primary);
							holder.secondButton.setTextColor(Color.WHITE);
						}

						// The listener reads action 1 of this entry when it is clicked.
						holder.secondButton
								.setOnClickListener(new OrderDetailSecondActionClickListener(
										this, item));
					} else {
						holder.secondButton.setVisibility(View.GONE);
					}
				} else {
					holder.firstButton.setVisibility(View.GONE);
					holder.secondButton.setVisibility(View.GONE);
				}
				
				// A tap elsewhere on the row launches item.action, which is separate from the two
				// button actions.
				convertView.setOnClickListener(new OrderDetailActionListener(this,
						item));
				
			}
		}
		// Summary rows return earlier; goods rows and null entries end here.
		return convertView;

	}
}
