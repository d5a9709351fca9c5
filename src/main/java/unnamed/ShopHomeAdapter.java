/*
 * Lays out shop products two per row: each list element is a ShopItemPair, and getView fills the
 * left cell and, when present, the right cell with an image, title and price, sizing them from the
 * screen width and launching the product's action on tap. Rows are inflated once and reused
 * through a ShopItemViewHolder kept in the row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {

	private WeShopShopHomeView shopView;
	/**
	 * Package-visible because the row click listeners read it to launch product actions.
	 */
	BaseActivity activity;
	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;


	/**
	 * Only swaps the reference; it does not notify observers, so the caller must call
	 * notifyDataSetChanged for the list to redraw.
	 */
	public final void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, matching hasStableIds being left at its default.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ShopItemViewHolder holder;
		final ImageItem leftItem = ((ShopItemPair) items.get(position)).left;
		final ImageItem rightItem = ((ShopItemPair) items.get(position)).right;
		View v;
		if (convertView == null) {
			holder = new ShopItemViewHolder(shopView);
			v = inflater.inflate(R.layout.weshop_shop_item_row, null);
			holder.rowLeft = ((LinearLayout) v.findViewById(R.id.row_left));
			holder.leftImage = ((ImageView) v.findViewById(R.id.image_left));
			holder.leftTitle = ((TextView) v.findViewById(R.id.tv_title_left));
			holder.leftPrice = ((TextView) v.findViewById(R.id.tv_price_left));
			holder.leftCell = ((RelativeLayout) v.findViewById(R.id.item_left));
			holder.rightCell = ((RelativeLayout) v
					.findViewById(R.id.item_right));
			holder.rowRight = ((LinearLayout) v.findViewById(R.id.row_right));
			holder.rightImage = ((ImageView) v.findViewById(R.id.image_right));
			holder.rightTitle = ((TextView) v.findViewById(R.id.tv_title_right));
			holder.rightPrice = ((TextView) v.findViewById(R.id.tv_price_right));
			v.setTag(holder);
		} else {
			holder = (ShopItemViewHolder) convertView.getTag();
			v = convertView;
		}
		// A pair with no left item gets no row at all: the method returns null.
		if (leftItem == null) {
			v = null;
		} else {
			RelativeLayout.LayoutParams imageLayout = ((RelativeLayout.LayoutParams) holder.leftImage
					.getLayoutParams());
			LinearLayout.LayoutParams cellLayout = ((LinearLayout.LayoutParams) holder.leftCell
					.getLayoutParams());
			// Cell and image height is (screen width minus dip2px of 30) / 2; if the screen is
			// 1080 pixels wide and dip2px returns 90, both become 495.
			imageLayout.height = ((WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil
					.dip2px(activity, 30.0F)) / 2);
			cellLayout.height = ((WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil
					.dip2px(activity, 30.0F)) / 2);
			holder.leftCell.setLayoutParams(cellLayout);
			holder.leftImage.setLayoutParams(imageLayout);
			// The image is requested at (screen width minus dip2px of 15) / 2 for the URL width
			// and the load's width and height; with 1080 and 45 that is 517, a little larger than
			// the 495 cell.
			activity.imageLoader.loadImage(activity, ServerApi.imageUrl(
					activity, (String) leftItem.images.get(0), (WeShopShopHomeView
							.getScreenWidth(shopView)
							- DensityUtil.dip2px(activity, 15.0F))
							/ 2, 0), holder.leftImage, null,
					(WeShopShopHomeView.getScreenWidth(shopView)
							- DensityUtil.dip2px(activity, 15.0F)) / 2,
					(WeShopShopHomeView.getScreenWidth(shopView)
							- DensityUtil.dip2px(activity, 15.0F)) / 2, null, 0);
			holder.leftTitle.setText(leftItem.title);
			holder.leftPrice.setText(leftItem.price.format());
			// A new listener per bind makes a recycled row launch the action of the product it
			// shows now.
			holder.rowLeft.setOnClickListener(new ShopLeftItemClickListener(
					this, leftItem));
			// INVISIBLE hides the right cell but keeps its space, so a lone left item stays in its
			// own column.
			if (rightItem == null) {
				holder.rowRight.setVisibility(View.INVISIBLE);
			} else {
				// Set back to VISIBLE because a recycled row may have hidden its right cell for an
				// earlier pair.
				holder.rowRight.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams imageLayout2 = ((RelativeLayout.LayoutParams) holder.rightImage
						.getLayoutParams());
				LinearLayout.LayoutParams cellLayout2 = ((LinearLayout.LayoutParams) holder.rightCell
						.getLayoutParams());
				imageLayout2.height = ((WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil
						.dip2px(activity, 30.0F)) / 2);
				cellLayout2.height = ((WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil
						.dip2px(activity, 30.0F)) / 2);
				holder.rightCell.setLayoutParams(cellLayout2);
				holder.rightImage.setLayoutParams(imageLayout2);
				activity.imageLoader.loadImage(activity, ServerApi.imageUrl(
						activity, (String) rightItem.images.get(0), (WeShopShopHomeView
								.getScreenWidth(shopView)
								- DensityUtil.dip2px(activity, 15.0F))
								/ 2, 0), holder.rightImage, null,
						(WeShopShopHomeView.getScreenWidth(shopView)
								- DensityUtil.dip2px(activity, 15.0F)) / 2,
						(WeShopShopHomeView.getScreenWidth(shopView)
								- DensityUtil.dip2px(activity, 15.0F)) / 2,
						null, 0);
				holder.rightTitle.setText(rightItem.title);
				holder.rightPrice.setText(rightItem.price.format());
				holder.rowRight
						.setOnClickListener(new ShopRightItemClickListener(
								this, rightItem));
			}
		}
		return v;
	}

	public ShopHomeAdapter(WeShopShopHomeView weShopShopHomeView,
			BaseActivity shopHomeActivity, ArrayList items) {
		this.shopView = weShopShopHomeView;
		this.activity = shopHomeActivity;
		this.items = items;
		inflater = LayoutInflater.from(shopHomeActivity);
	}
}
