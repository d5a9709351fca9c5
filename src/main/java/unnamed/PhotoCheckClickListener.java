/*
 * Toggles one grid photo in or out of the selection. Checking shows and animates the mark, sets
 * checkedStates at the grid position and puts a new entry with the photo id at the head of the
 * selected list. If the list already holds ten entries, the limit animation plays instead.
 * Unchecking hides the mark and removes the first entry whose id matches. Both paths then update
 * the count text and scroll the strip to its end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopAlbumView;

final class PhotoCheckClickListener implements View.OnClickListener{

	PhotoCheckClickListener(PhotoGridAdapter adapter, PhotoGridHolder holder,int position,int photoId)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.photoId = photoId;
	}

	private PhotoGridAdapter adapter;
	private PhotoGridHolder holder;
	private int position;
	private int photoId;

	@Override
	public final void onClick(View v) {

		// The mark's visibility, not checkedStates, decides the branch, and both GONE and
		// INVISIBLE count as unchecked.
		if(holder.check.getVisibility() == View.GONE || holder.check.getVisibility() == View.INVISIBLE){
			if(WeShopAlbumView.getSelectedItems(adapter.albumView).size() >= 10){
				WeShopAlbumView.getLimitView(adapter.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(adapter.albumView));
			}
			else{
				holder.check.setVisibility(View.VISIBLE);
				holder.check.startAnimation(WeShopAlbumView.getCheckAnimation(adapter.albumView));
				WeShopAlbumView.getPhotoData(adapter.albumView).checkedStates.set(position, true);

				EvaluationItem photo = new EvaluationItem();
				photo.photoId = photoId + "";
				photo.type = 1;
				photo.progress = 0;
				WeShopAlbumView.getSelectedItems(adapter.albumView).add(0 ,photo);
				WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
			}
		}
		else{
			holder.check.setVisibility(View.GONE);
			WeShopAlbumView.getPhotoData(adapter.albumView).checkedStates.set(position, false);
			// The loop stops before the last index, so the trailing entry is never compared. Only
			// the first match is removed, so ids [7, 7, x] with photoId 7 lose only index 0.
			for(int i=0;i<WeShopAlbumView.getSelectedItems(adapter.albumView).size() - 1;i++)
			{
				if(((EvaluationItem) WeShopAlbumView.getSelectedItems(adapter.albumView).get(i)).photoId.equals(photoId + ""))
				{
					WeShopAlbumView.getSelectedItems(adapter.albumView).remove(i);
					break;
				}
			}
			WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
		}

		// The count shows the size minus one, so with the ten-entry cap it reads at most 9/9.
		WeShopAlbumView.getCountText(adapter.albumView).setText((WeShopAlbumView.getSelectedItems(adapter.albumView).size() - 1) + "/9");
		WeShopAlbumView.scrollToPosition(adapter.albumView,(WeShopAlbumView.getSelectedItems(adapter.albumView).size() - 1));
	}
}
