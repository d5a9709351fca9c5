/*
 * Starts the system camera from the first cell of the photo grid. While the selected list holds
 * fewer than ten entries and external storage is mounted, it stores a fixed camera.jpg path under
 * the app's external data folder on the album view and makes sure the file exists. It then
 * launches an image-capture intent that writes to that file with request code 50001, the code
 * CameraResultListener checks. Otherwise it shows the storage state in a dialog, or it plays the
 * limit animation.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraLaunchClickListener implements View.OnClickListener {

	private PhotoGridAdapter adapter;
	
	CameraLaunchClickListener(PhotoGridAdapter adapter){
		
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		// Ten entries is the cap because the count text shows the size minus one, so 10 entries
		// read 9/9.
		if(WeShopAlbumView.getSelectedItems(adapter.albumView).size() < 10){
			String state = Environment.getExternalStorageState();
			if(state.equals(Environment.MEDIA_MOUNTED)){
				// The path is kept on the album view so that CapturedImageLoader reads the picture
				// back from the same file.
				WeShopAlbumView.setCameraPath(adapter.albumView,Environment.getExternalStorageDirectory().getAbsolutePath()
						+ File.separatorChar 
						+ "Android/data/" 
						+ WeShopAlbumView.getActivity(adapter.albumView).getPackageName() + "/files/camera.jpg");
				File file = new File(WeShopAlbumView.getCameraPath(adapter.albumView));
				try {
					// If the file cannot be created, the error is only logged, and the intent is
					// still sent with the same URI.
					if (!file.exists()) {
						file.getParentFile().mkdirs();
						file.createNewFile();
					}
				} catch (IOException e) {

					ServerApi.logError("AppDebug","Could not create file.", e);
				}
				
				ServerApi.logDebug("AppDebug", WeShopAlbumView.getCameraPath(adapter.albumView));
				Uri uri = Uri.fromFile(file);
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				WeShopAlbumView.getActivity(adapter.albumView).startActivityForResult(intent, 50001);
			}
			else{
				AlertDialog.Builder builder = new AlertDialog.Builder(WeShopAlbumView.getActivity(adapter.albumView));
				builder.setMessage(WeShopAlbumView.getActivity(adapter.albumView).getString(R.string.R_string_theStartCameraErrorInfo)+ state)
				.setCancelable(true)
				.create()
				.show();
				
			}
			
		}
		else{
			WeShopAlbumView.getLimitView(adapter.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(adapter.albumView));
		}
	}
	
}
