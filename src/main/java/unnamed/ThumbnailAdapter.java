/*
 * Grid adapter over FavoriteItem entries for the detail page. Each cell is a new square ImageView,
 * an eighth of the screen width on a side, loaded from the item's picUrl and wired to
 * ThumbnailClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2793985.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {
	final WeShopDetailPageView page;

	private ArrayList list;

	public ThumbnailAdapter(final WeShopDetailPageView detailPageView,
			final ArrayList items) {
		page = detailPageView;
		list = items;
	}

	@Override
	public final int getCount() {
		return list.size();
	}

	@Override
	public final Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		FavoriteItem info = (FavoriteItem) list.get(position);

		// A null entry returns convertView unchanged.
		if (info == null)
			return convertView;

		// convertView is not reused, so every call builds a new view; on a 1080-pixel screen each
		// side is 1080/8 = 135.
		ImageView iv = new ImageView(WeShopDetailPageView.getActivity(page));
		iv.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView
				.getActivity(page).screenWidth / 8, WeShopDetailPageView.getActivity(page).screenWidth / 8));

		WeShopDetailPageView.getActivity(page).imageLoader.loadImage(WeShopDetailPageView.getActivity(page),
				info.picUrl, iv, null, WeShopDetailPageView.getActivity(page).screenWidth / 8,
				WeShopDetailPageView.getActivity(page).screenWidth / 8, null, 0);

		iv.setOnClickListener(new ThumbnailClickListener(this, info));

		return iv;
	}
}
