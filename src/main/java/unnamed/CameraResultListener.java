/*
 * Reacts when the camera returns. Only for RESULT_OK with request code 50001 does it show the
 * progress dialog and post a CapturedImageLoader to the album view's handler, and that loader
 * dismisses the dialog when it succeeds or fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client2793985.view.WeShopAlbumView;

public final class CameraResultListener implements ActivityResultCallback {

	final WeShopAlbumView albumView;
	
	public CameraResultListener(WeShopAlbumView view) {
		
		albumView = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,Intent data) {
		
		if (resultCode == Activity.RESULT_OK) {

			if (requestCode == 50001) {
				
				WeShopAlbumView.getProgressDialog(albumView).show();
				WeShopAlbumView.getHandler(albumView).post(new CapturedImageLoader(CameraResultListener.this));
			}
		}
	}

}
