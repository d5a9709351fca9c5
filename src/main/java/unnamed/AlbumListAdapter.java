/*
 * Feeds the album list in the picker. Each row shows an album's preview photo and its name with a
 * photo count. Rows are inflated once and then reused through the AlbumItemHolder kept in their
 * tag. Clicking a row hands the adapter and position to AlbumClickListener, which uses this
 * adapter's activity, list and cover view to swap in the album's grid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumListAdapter extends BaseAdapter{

	final WeShopAlbumCoverView coverView;
	
	/**
	 * A raw list whose entries are cast to AlbumInfo here and in AlbumClickListener.
	 */
	public List albums;
	
	public BaseActivity activity;
	
	public AlbumListAdapter(WeShopAlbumCoverView coverView,List albums,BaseActivity _baseActivity)
	{
		this.coverView = coverView;
		
		this.albums = albums;
		
		activity = _baseActivity;
	}
	
	@Override
	public final int getCount() {
		
		return albums.size();
	}

	@Override
	public final Object getItem(int position) {
		
		return albums.get(position);
	}

	@Override
	public final long getItemId(int position) {
		
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		
		final AlbumInfo item = (AlbumInfo) albums.get(position);
		
		final AlbumItemHolder holder;
		if(convertView != null && convertView.getTag() != null)
		{
			holder = (AlbumItemHolder)convertView.getTag();
		}
		else
		{
			holder = new AlbumItemHolder(coverView);
			convertView = LayoutInflater.from(activity).inflate(R.layout.weshop_mobile_android_albumitemlayout, null);
			holder.image = (ImageView) convertView.findViewById(R.id.itemImage);
			holder.title = (TextView) convertView.findViewById(R.id.itemTitle);
			convertView.setTag(holder);
		}
		
		// Index 1 is the preview and the count subtracts one, so the first entry of photos is
		// never shown or counted. With 4 entries the row reads name(3) and loads element 1. With 1
		// entry, or a null element 1, the placeholder drawable is shown instead.
		if(item.photos.size() > 1 && item.photos.get(1) != null){
			activity.imageLoader.loadImage(activity, item.photos.get(1) + "", holder.image, null, 0, 0, null, 5);
		}
		else{
			holder.image.setImageResource(R.drawable.weshop_mobile_android_darkandpainterplusfromcamera);
		}
		
		holder.title.setText(item.name + "(" + (item.photos.size() - 1) +")");
		
		// A new listener is set on every bind, so a reused row always opens the album at its
		// current position.
		convertView.setOnClickListener(new AlbumClickListener(this,position));
		
		return convertView;
	}
}
