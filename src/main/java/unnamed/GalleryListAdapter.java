/*
 * Supplies rows for the gallery view's item list, choosing between two row layouts per item. Items
 * whose extra has type 1 get a product row with image, name, price and old price; every other item
 * gets a plain row with image, title and summary. Each layout keeps its own holder in the view
 * tag, so a recycled view is reused only when its tag is the matching holder type and is otherwise
 * inflated anew. Images load through the activity's image loader, sized by the gallery's image
 * width and height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryListAdapter extends BaseAdapter {
	/**
	 * Taken from CListGalleryView.getItems at construction; each entry is read as a ContentItem.
	 */
	ArrayList items;
	private BaseActivity activity;
	private LayoutInflater inflater;
	private CListGalleryView gallery;

	GalleryListAdapter(CListGalleryView outer, BaseActivity activity) {
		this.gallery = outer;
		items = CListGalleryView.getItems(outer);
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View convertView, ViewGroup parent) {
		ContentItem listItem = (ContentItem) items.get(position);
		// true while no special row layout has been built for this item
		boolean auto = true;
		// A null extra, type 0, or any type other than 1 leaves auto true and falls through to the
		// plain row.
		if (listItem.extra != null && listItem.extra.type != 0) {
			GalleryBannerHolder holder;
			switch (listItem.extra.type) {
			case 1:
				// A recycled plain-row view carries a GalleryCellHolder tag, so it fails this
				// check and a product row is inflated instead.
				if (convertView != null && convertView.getTag() != null
						&& convertView.getTag() instanceof GalleryBannerHolder) {
					holder = (GalleryBannerHolder) convertView.getTag();
				} else {
					holder = new GalleryBannerHolder(this, (byte)0);
					convertView = inflater.inflate(R.layout.gallery_view_item, null);
					holder.image = ((ImageView) convertView
							.findViewById(R.id.CListGalleryView_Gallery_img));
					holder.name = ((TextView) convertView
							.findViewById(R.id.gallery_name));
					holder.price = ((TextView) convertView
							.findViewById(R.id.gallery_price));
					holder.oldPrice = ((TextView) convertView
							.findViewById(R.id.CListGalleryView_Gallery_oldprice));
					// The name column takes three fifths of the screen width, e.g. 720 pixels
					// gives 432.
					holder.name.getLayoutParams().width = (activity
							.screenWidth * 3 / 5);
					convertView.setTag(holder);
				}

				// The image is made square using the gallery image width for both sides; the
				// height passed to the URL builder and loader is 0.
				if (!listItem.extra.product.imageUrl.equals("")) {
					holder.image.setVisibility(View.VISIBLE);
					holder.image.getLayoutParams().width = CListGalleryView
							.getImageWidth(gallery);
					holder.image.getLayoutParams().height = CListGalleryView
							.getImageWidth(gallery);
					activity.imageLoader.loadImage(activity,
							ServerApi.imageUrl(activity, listItem.extra.product.imageUrl, CListGalleryView
											.getImageWidth(gallery), 0), holder.image,
							activity.defaultImage, CListGalleryView
									.getImageWidth(gallery), 0, null, 0);
				} else
					holder.image.setVisibility(View.GONE);

				if (!listItem.extra.product.name.equals("")) {
					holder.name.setVisibility(View.VISIBLE);
					holder.name.setText(Html.fromHtml(listItem.extra.product.name));
				} else
					holder.name.setVisibility(View.GONE);

				if (!listItem.extra.product.price.equals("")) {
					holder.price.setVisibility(View.VISIBLE);
					// price_style picks the format: "0" shows the currency string before the raw
					// price, "2" shows the formatted price with a fixed suffix character and no
					// currency, and any other value shows the currency before the formatted price.
					if (activity.getString(
							R.string.price_style).equals("0"))
						holder.price.setText(activity
								.getString(R.string.currency)
								+ listItem.extra.product.price);
					else if (activity.getString(
							R.string.price_style).equals("2")) {
						String price = DensityUtil
								.formatPrice(listItem.extra.product.price);
						holder.price.setText(price + "\u5186");
					}else {
						String price = DensityUtil
								.formatPrice(listItem.extra.product.price);
						holder.price.setText(activity
								.getString(R.string.currency)
								+ price);	
					}
				} else
					holder.price.setVisibility(View.GONE);

				// An old price of "0" or empty hides the struck-through line.
				if (listItem.extra.product.oldPrice.equals("0")
						|| listItem.extra.product.oldPrice.equals(""))
					holder.oldPrice.setVisibility(View.GONE);
				else {
					holder.oldPrice.setVisibility(View.VISIBLE);
					holder.oldPrice.setText(activity.getString(
							R.string.currency)
							+ listItem.extra.product.oldPrice);
					holder.oldPrice.getPaint().setFlags(
							Paint.STRIKE_THRU_TEXT_FLAG);
				}
				// Marks the row as built so the plain-row branch below is skipped.
				auto = false;
				break;

			}
		}

		if (auto) {
			ServerApi.log("GalleryListAdapter", "\u5927\u56fe\u8f6e\u64ad\u5217\u8868 view new");
			GalleryCellHolder holder;
			// Reuse only a view built as a plain row; any other view, including a product row, is
			// replaced by a new inflation.
			if (convertView != null && convertView.getTag() != null
					&& convertView.getTag() instanceof GalleryCellHolder) {
				holder = (GalleryCellHolder) convertView.getTag();
			} else {
				holder = new GalleryCellHolder(this, (byte)0);
				convertView = inflater.inflate(R.layout.row_gallery, null);
				holder.image = ((ImageView) convertView
						.findViewById(R.id.CListGalleryView_Gallery_img));
				// Both minimum sides use the image width, while the loaded image below uses width
				// and height.
				holder.image.setMinimumHeight(CListGalleryView.getImageWidth(gallery));
				holder.image.setMinimumWidth(CListGalleryView.getImageWidth(gallery));
				holder.title = ((TextView) convertView
						.findViewById(R.id.gallery_title));
				holder.summary = ((TextView) convertView
						.findViewById(R.id.gallery_summary));
				convertView.setTag(holder);
			}

			activity.imageLoader.loadImage(activity, ServerApi.imageUrl(activity, listItem.imageUrl,
					CListGalleryView.getImageWidth(gallery),
					CListGalleryView.getImageHeight(gallery)), holder.image, activity.defaultImage,
					CListGalleryView.getImageWidth(gallery),
					CListGalleryView.getImageHeight(gallery), null, 0);
			// An empty title or summary hides its TextView; since views are recycled, the
			// non-empty branch must set VISIBLE again.
			if (listItem.title.equals(""))
				holder.title.setVisibility(View.GONE);
			else {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(listItem.title));
			}

			if (listItem.summary.equals(""))
				holder.summary.setVisibility(View.GONE);
			else {
				holder.summary.setVisibility(View.VISIBLE);
				holder.summary.setText(Html.fromHtml(listItem.summary));
			}
		}

		return convertView;
	}
}
