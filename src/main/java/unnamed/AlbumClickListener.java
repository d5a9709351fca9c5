/*
 * Opens one album when its row in the album list is clicked. The activity's content layout is
 * emptied and then holds only a new full-size album view for the album at the stored position.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2793985.view.WeShopAlbumCoverView;
import cn.zhui.client2793985.view.WeShopAlbumView;

final class AlbumClickListener implements View.OnClickListener
{
	
	private AlbumListAdapter adapter;
	
	private int position;
	
	AlbumClickListener(AlbumListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		
		adapter.activity.contentLayout.removeAllViews();
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		WeShopAlbumView albumView = new WeShopAlbumView(adapter.activity);
		albumView.setLayoutParams(layoutParam);
		// The album view gets the AlbumInfo at this row of the adapter's list, plus whatever
		// getAlbumView returns for the adapter's cover view.
		albumView.showAlbum(adapter.activity, 
				(AlbumInfo) adapter.albums.get(position), 
				WeShopAlbumCoverView.getAlbumView(adapter.coverView));
		adapter.activity.contentLayout.addView(albumView);
	}

}
