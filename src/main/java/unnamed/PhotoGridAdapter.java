/*
 * Adapter for the grid of photos inside one album. Its cells come from the album view's photo
 * data, with ids in photoIds and check flags in checkedStates at the same index. Position 0 is the
 * camera tile and opens CameraLaunchClickListener. Every other cell loads its image by id, opens
 * PhotoCheckClickListener on click and shows its check mark from checkedStates. Cell views are
 * inflated once and reused through a PhotoGridHolder kept in their tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopAlbumView;

public final class PhotoGridAdapter extends BaseAdapter {

	final WeShopAlbumView albumView;
	
	public PhotoGridAdapter(WeShopAlbumView view) {
		super();
		
		albumView = view;
	}

	@Override
	public final Object getItem(int position) {
		
		return WeShopAlbumView.getPhotoData(albumView).photoIds.get(position);
	}

	@Override
	public final int getCount() {
		
		return WeShopAlbumView.getPhotoData(albumView).photoIds.size();
	}

	@Override
	public final long getItemId(int position) {
		
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,ViewGroup parent) {
		
		// Every entry is cast to Integer, including the one at position 0, so each must unbox to
		// an int.
		final int id = (Integer) WeShopAlbumView.getPhotoData(albumView).photoIds.get(position);
		final PhotoGridHolder holder;
		if(convertView != null && convertView.getTag() != null)
		{
			holder = (PhotoGridHolder)convertView.getTag();
		}
		else
		{
			holder = new PhotoGridHolder(this);
			convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.weshop_mobile_android_albumgriditemlayout, null);
			holder.image = (ImageView) convertView.findViewById(R.id.griditemImage);
			// Cells are square at a quarter of the screen width, so a 1080 px screen gives 270 by
			// 270.
			holder.image.getLayoutParams().width=WeShopAlbumView.getActivity(albumView).screenWidth/4;
			holder.image.getLayoutParams().height=WeShopAlbumView.getActivity(albumView).screenWidth/4;
			holder.check = (ImageView) convertView.findViewById(R.id.griditemCheck);
			convertView.setTag(holder);
		}
		
		if(position != 0){
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), id + "", holder.image, null, 0, 0, null, 5);
			holder.image.setOnClickListener(new PhotoCheckClickListener(this, holder,position,id));
			// For an id of 0 the check mark keeps whatever visibility the reused view had.
			if(id != 0){
				if((Boolean) WeShopAlbumView.getPhotoData(albumView).checkedStates.get(position))
				{
					holder.check.setVisibility(View.VISIBLE);
				}
				else{
					holder.check.setVisibility(View.GONE);
				}
			}
		}
		else{
			// the first cell opens the camera
			holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.image.setImageResource(R.drawable.weshop_mobile_android_darkandpainterplusfromcamera);
			holder.image.setOnClickListener(new CameraLaunchClickListener(this));
			// The mark is hidden here because a reused cell may have shown one.
			holder.check.setVisibility(View.GONE);
		}
		
		return convertView;
	}
}
