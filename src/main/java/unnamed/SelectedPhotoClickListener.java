/*
 * Removes a selected entry when its cell in the strip is clicked. For a type 1 entry, every grid
 * position whose id string equals the entry's photoId is first unchecked, and the grid is
 * refreshed. Then the entry is removed, the strip is scrolled and refreshed, and the count text is
 * set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopAlbumView;

final class SelectedPhotoClickListener implements View.OnClickListener{

	private SelectedPhotoAdapter adapter;
	private int position;
	
	SelectedPhotoClickListener(SelectedPhotoAdapter adapter,int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		
		if(((EvaluationItem) WeShopAlbumView.getSelectedItems(adapter.albumView).get(position)).type == 1){
			for(int i=0;i<WeShopAlbumView.getPhotoData(adapter.albumView).photoIds.size();i++)
			{
				if((WeShopAlbumView.getPhotoData(adapter.albumView).photoIds.get(i) + "").equals(((EvaluationItem) WeShopAlbumView.getSelectedItems(adapter.albumView).get(position)).photoId)){
					WeShopAlbumView.getPhotoData(adapter.albumView).checkedStates.set(i, false);
				}
			}
			
			WeShopAlbumView.getPhotoGridAdapter(adapter.albumView).notifyDataSetChanged();
		}
		WeShopAlbumView.getSelectedItems(adapter.albumView).remove(position);
		WeShopAlbumView.scrollToPosition(adapter.albumView,adapter.getCount());
		// getCount is read after the removal, so removing one of 3 visible entries shows 2/9.
		WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/9");
		WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
	}

}
