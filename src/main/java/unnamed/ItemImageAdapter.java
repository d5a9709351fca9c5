/*
 * List adapter over image strings for the detail page. Each row is a banner_custom layout whose
 * image view is as wide as the screen and 739/1000 of that in height. getView asks the activity's
 * image loader to fill it from a URL that ServerApi.imageUrl builds for that same size, passing
 * the activity's default image and the same dimensions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopDetailPageView;

import java.util.List;

public final class ItemImageAdapter extends BaseAdapter {
	private WeShopDetailPageView page;

	private LayoutInflater mInflater;

	private List images;

	public ItemImageAdapter(final WeShopDetailPageView detailPageView,
			final List list) {
		page = detailPageView;
		images = list;
		mInflater = LayoutInflater.from(WeShopDetailPageView
				.getActivity(detailPageView));
	}

	@Override
	public final int getCount() {
		return images.size();
	}

	@Override
	public final Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ImageView iv;
		// Only a fresh inflation sizes the view; the ImageView is kept as the tag, so a recycled
		// row reuses it without calling findViewById.
		if (view == null) {
			view = mInflater.inflate(R.layout.banner_custom, null);

			iv = (ImageView) view.findViewById(R.id.banner_imageView);
			iv.getLayoutParams().width = WeShopDetailPageView.getActivity(page).screenWidth;
			// This is integer math: a 1080-pixel screen gives 1080*739/1000 = 798 pixels.
			iv.getLayoutParams().height = WeShopDetailPageView.getActivity(page).screenWidth * 739
					/ 1000;
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setTag(iv);
		} else {
			iv = (ImageView) view.getTag();
		}

		WeShopDetailPageView.getActivity(page).imageLoader.loadImage(
				WeShopDetailPageView.getActivity(page),
				ServerApi.imageUrl(
						WeShopDetailPageView.getActivity(page),
						(String) images.get(position),
						WeShopDetailPageView.getActivity(page).screenWidth,
						WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000), iv,
				WeShopDetailPageView.getActivity(page).defaultImage, WeShopDetailPageView.getActivity(page).screenWidth,
				WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000, null, 0);

		return view;
	}
}
