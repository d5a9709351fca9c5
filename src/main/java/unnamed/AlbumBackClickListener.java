/*
 * Takes the album picker back from one album's photo grid to the album list. Clicking empties the
 * activity's content layout and builds a new full-size cover view from the album view's current
 * selection. It then adds that view and sets the title back, so photos picked in the grid stay
 * selected.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopAlbumCoverView;
import cn.zhui.client2793985.view.WeShopAlbumView;

public final class AlbumBackClickListener implements View.OnClickListener {

	private WeShopAlbumView albumView;
	
	public AlbumBackClickListener(WeShopAlbumView view)
	{
		albumView = view;
	}
	
	@Override
	public final void onClick(View v) {
		
		// The layout is cleared first so that only the new cover view is left in it.
		WeShopAlbumView.getActivity(albumView).contentLayout.removeAllViews();
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		WeShopAlbumCoverView coverView = new WeShopAlbumCoverView(WeShopAlbumView.getActivity(albumView));
		coverView.setLayoutParams(layoutParam);
		coverView.setPhotos(WeShopAlbumView.getActivity(albumView), WeShopAlbumView.getSelectedItems(albumView));
		WeShopAlbumView.getActivity(albumView).contentLayout.addView(coverView);
		WeShopAlbumView.getActivity(albumView).updateTitle(WeShopAlbumView.getActivity(albumView).getString(R.string.R_string_selectPic), null);
	}

}
