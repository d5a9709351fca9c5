/*
 * Closes the picker with no selection. The result code is 50000, the same as in
 * ConfirmClickListener, so the two outcomes differ only in the missing SelectedPics extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.view.WeShopAlbumView;

public final class CancelClickListener implements View.OnClickListener {

	private WeShopAlbumView albumView;
	
	public CancelClickListener(WeShopAlbumView view)
	{
		albumView = view;
	}
	
	@Override
	public final void onClick(View v) {
		
		Intent data = new Intent();
		WeShopAlbumView.getActivity(albumView).setResult(50000, data);
		WeShopAlbumView.getActivity(albumView).finish();
	}

}
