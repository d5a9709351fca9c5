/*
 * Binds PersonItem entries into rows showing avatar, name, subtitle, either a plain image or a
 * hotspot block, and a remark. Each part whose text or URL is empty is hidden. Rows are recycled
 * through a PersonViewHolder kept in the view tag, and images load through the activity's image
 * loader. Tapping the row launches the item's action; tapping the image or hotspot image opens an
 * image viewer activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {
	PersonDetailAdapter(PersonDetailPageView personDetailPageView,
			BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Read by the click listeners to launch actions and start the image viewer.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;
	private ArrayList items;

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		// The position is the id, so ids shift if the list is reordered.
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		PersonItem aItem = (PersonItem) items.get(i);
		if (aItem != null) {
			PersonViewHolder holder;
			// The instanceof check also rebuilds rows whose tag is some other type, so a recycled
			// view is only cast when it holds a PersonViewHolder.
			if (view == null || view.getTag() == null
					|| !(view.getTag() instanceof PersonViewHolder)) {
				holder = new PersonViewHolder();
				view = inflater.inflate(R.layout.person_detail_item, null);
				holder.avatar = (ImageView) view
						.findViewById(R.id.person_detail_avatar);
				holder.name = (TextView) view
						.findViewById(R.id.person_detail_name);
				holder.subtitle = (TextView) view
						.findViewById(R.id.person_detail_subtitle);
				holder.image = (ImageView) view
						.findViewById(R.id.person_detail_image);
				holder.hotspotLayout = (RelativeLayout) view
						.findViewById(R.id.person_detail_hotspot_layout);
				holder.hotspotTitle = (TextView) view
						.findViewById(R.id.person_detail_hotspot_title);
				holder.hotspotDescription = (TextView) view
						.findViewById(R.id.person_detail_hotspot_description);
				holder.hotspotImage = (ImageView) view
						.findViewById(R.id.person_detail_hotspot_image);
				holder.remark = (TextView) view
						.findViewById(R.id.person_detail_remark);
				holder.hotspotCount = (TextView) view
						.findViewById(R.id.person_detail_hotspot_count);
				holder.hotspotPrice = (TextView) view
						.findViewById(R.id.person_detail_hotspot_price);
				view.setTag(holder);
			} else {
				holder = (PersonViewHolder) view.getTag();
			}
			// Each part sets visibility both ways, because a recycled row may still carry the
			// previous item's state.
			if (!aItem.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				// 32 dp in pixels; both the server image request and the loader target use this
				// square size.
				int width = DensityUtil.dip2px(activity, 32);
				activity.imageLoader.loadImage(activity, ServerApi.imageUrl(
						activity, aItem.avatarUrl, width, width),
						holder.avatar, activity.defaultImage, width, width,
						null, 0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}
			if (!aItem.name.equals("")) {
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(aItem.name);
			} else {
				holder.name.setVisibility(View.GONE);
			}
			if (!aItem.subtitle.equals("")) {
				holder.subtitle.setVisibility(View.VISIBLE);
				holder.subtitle.setText(aItem.subtitle);
			} else {
				holder.subtitle.setVisibility(View.GONE);
			}
			// The plain image wins over the hotspot: when an item has both an image URL and a
			// hotspot, only the image is shown.
			if (!aItem.imageUrl.equals("")) {
				holder.image.setVisibility(View.VISIBLE);
				holder.hotspotLayout.setVisibility(View.GONE);
				// 150 dp in pixels, used as the square size for the plain image.
				int width = DensityUtil.dip2px(activity, 150);
				activity.imageLoader.loadImage(activity, ServerApi.imageUrl(
						activity, aItem.imageUrl, width, width), holder.image,
						activity.defaultImage, width, width, null, 0);
				// Tapping the plain image opens this item's image URL in the image viewer.
				holder.image.setOnClickListener(new ItemImageClickListener(
						this, aItem));
			} else if (aItem.hotspot == null) {
				holder.hotspotLayout.setVisibility(View.GONE);
				holder.image.setVisibility(View.GONE);
			} else {
				holder.hotspotLayout.setVisibility(View.VISIBLE);
				holder.image.setVisibility(View.GONE);
				if (aItem.hotspot != null) {
					HotspotInfo hInfo = aItem.hotspot;
					if (!hInfo.title.equals("")) {
						holder.hotspotTitle.setVisibility(View.VISIBLE);
						holder.hotspotTitle.setText(hInfo.title);
					} else {
						holder.hotspotTitle.setVisibility(View.GONE);
					}
					if (!hInfo.description.equals("")) {
						holder.hotspotDescription.setVisibility(View.VISIBLE);
						holder.hotspotDescription.setText(hInfo.description);
					} else {
						holder.hotspotDescription.setVisibility(View.GONE);
					}
					if (!hInfo.imageUrl.equals("")) {
						holder.hotspotImage.setVisibility(View.VISIBLE);
						int width = DensityUtil.dip2px(activity, 150);
						activity.imageLoader.loadImage(activity, ServerApi
								.imageUrl(activity, hInfo.imageUrl, width,
										width), holder.hotspotImage,
								activity.defaultImage, width, width, null, 0);
						// Tapping the hotspot image opens the hotspot's own URL, not the item's.
						holder.hotspotImage
								.setOnClickListener(new HotspotImageClickListener(
										this, hInfo));
					} else {
						holder.hotspotImage.setVisibility(View.GONE);
					}
					// The count and price are appended directly after the reposts and comments
					// labels; for example, count 12 gives the reposts label followed by 12.
					holder.hotspotCount.setText(activity
							.getString(R.string.reposts)
							+ hInfo.count);
					holder.hotspotPrice.setText(activity
							.getString(R.string.comments)
							+ hInfo.price);
				}
			}
			// As with the other parts, an empty remark hides its view on recycled rows.
			if (!aItem.remark.equals("")) {
				holder.remark.setVisibility(View.VISIBLE);
				holder.remark.setText(aItem.remark);
			} else {
				holder.remark.setVisibility(View.GONE);
			}
			// Touch, background and click handling are reset on every bind, so a recycled row acts
			// for the current item.
			view.setOnTouchListener(new PersonItemTouchListener(this));
			view.setBackgroundColor(view.getResources().getColor(
					R.color.person_row_bg));
			view.setClickable(true);
			view.setOnClickListener(new ItemLinkClickListener(this, aItem));
		}
		return view;
	}
}
