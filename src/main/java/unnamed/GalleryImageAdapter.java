/*
 * Adapts the gallery's image list for a Gallery widget: each cell is an ImageView sized to the
 * gallery's image width and height, loaded through the activity's image loader from a URL built by
 * ServerApi.imageUrl, and given a click listener that reloads the gallery for that image's link.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {

	/**
	 * Obtained from CListGalleryView.getImages when the adapter is built; counts and positions
	 * come from it.
	 */
	ArrayList images;

	private BaseActivity activity;

	final CListGalleryView gallery;

	GalleryImageAdapter(CListGalleryView outer, BaseActivity activity) {
		this.gallery = outer;
		this.images = CListGalleryView.getImages(outer);
		this.activity = activity;
	}

	public final int getCount() {
		return images.size();
	}

	public final Object getItem(int position) {
		return images.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View convertView, ViewGroup parent) {
		ImageView view = null;

		if (convertView == null) {
			GalleryImage image = (GalleryImage) images.get(position);
			// A null entry with no view to recycle yields a null view.
			if (image == null)
				return view;
			view = new ImageView(activity);
			view.setLayoutParams(new Gallery.LayoutParams(CListGalleryView
					.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)));
			view.setAdjustViewBounds(false);
			view.setScaleType(ImageView.ScaleType.CENTER);
		} else
			view = (ImageView) convertView;

		GalleryImage item = (GalleryImage) images.get(position);
		activity.imageLoader.loadImage(activity, ServerApi.imageUrl(activity, item.imageUrl, CListGalleryView
				.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), view,
				activity.defaultImage, CListGalleryView
						.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);
		view.setClickable(true);
		// A fresh listener on every bind, so a recycled view acts on the image now at its
		// position.
		view.setOnClickListener(new GalleryImageClickListener(this, item));
		return view;
	}
}
