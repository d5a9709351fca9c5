/*
 * Adapter for the strip of selected photos. It shows every entry of the album view's selected list
 * except the last and loads images only for type 1 entries, by photo id. Each cell gets a
 * SelectedPhotoClickListener that removes its entry. Cells are reused through the ImageView kept
 * in their tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopAlbumView;

public final class SelectedPhotoAdapter extends BaseAdapter{
	
	final WeShopAlbumView albumView;
	
	public SelectedPhotoAdapter(WeShopAlbumView view)
	{
		albumView = view;
	}
	
	
	@Override
	public final Object getItem(int position) {
		
		return WeShopAlbumView.getSelectedItems(albumView).get(position);
	}

	@Override
	public final int getCount() {
		
		// The last entry is left out, so a list of 4 entries shows 3 cells, matching the
		// size-minus-one count text.
		return WeShopAlbumView.getSelectedItems(albumView).size() - 1;
	}

	@Override
	public final long getItemId(int position) {
		
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		
		EvaluationItem item = (EvaluationItem) WeShopAlbumView.getSelectedItems(albumView).get(position);
		// A null entry returns convertView as it was passed in, with no listener set.
		if(item != null){
			final ImageView holder;
			if(convertView != null && convertView.getTag() != null)
			{
				holder = (ImageView)convertView.getTag();
			}
			else
			{
				convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.weshop_mobile_android_selecteditemlayout, null);
				holder = (ImageView)convertView.findViewById(R.id.selectedImage);
				convertView.setTag(holder);
			}
			if(item.type == 1){
				WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), "" + item.photoId, holder, null, 0, 0, null, 5);
			}
			
			// The listener is rebuilt on every bind, so a reused cell removes the entry at its
			// current position.
			convertView.setOnClickListener(new SelectedPhotoClickListener(this,position));
		}
		
		return convertView;
	}

}
