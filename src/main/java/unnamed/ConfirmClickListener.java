/*
 * Finishes the picker with the current selection. The selected list goes into the result intent as
 * the SelectedPics parcelable list, with result code 50000.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.view.WeShopAlbumView;

public final class ConfirmClickListener implements View.OnClickListener {

	private WeShopAlbumView albumView;
	
	public ConfirmClickListener(WeShopAlbumView view)
	{
		albumView = view;
	}
	
	@Override
	public final void onClick(View v) {
		
		Intent data = new Intent();
		data.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedItems(albumView));
		WeShopAlbumView.getActivity(albumView).setResult(50000, data);
		WeShopAlbumView.getActivity(albumView).finish();
	}

}
