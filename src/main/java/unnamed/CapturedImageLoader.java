/*
 * Turns the photo just taken into a selected entry. It runs on the album view's handler after
 * CameraResultListener and reads the file at the stored camera path. It decodes the file with a
 * sample size and inserts the bitmap into the media store, then broadcasts a scan request. Finally
 * it puts the image's numeric id at the head of the selection and refreshes the count text, the
 * selected strip and the photo grid.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.zhui.client2793985.view.WeShopAlbumView;

import java.io.File;
import java.io.InputStream;

final class CapturedImageLoader implements Runnable {

	private CameraResultListener host;
	
	CapturedImageLoader(CameraResultListener host){
		
		this.host = host;
	}
	
	@Override
	public final void run() {

		Uri uri = null;
		// Any failure building the URI is shown in a long toast and closes the dialog, and then
		// nothing else happens.
		try {
			uri = Uri.fromFile(new File(WeShopAlbumView.getCameraPath(host.albumView))); 
		} catch (Exception e) {
			Toast.makeText(WeShopAlbumView.getActivity(host.albumView), e.getMessage(), Toast.LENGTH_LONG).show();
			WeShopAlbumView.getProgressDialog(host.albumView).dismiss();
			e.printStackTrace();
		}

		if (uri != null) {

			try {

				ContentResolver cr = WeShopAlbumView.getActivity(host.albumView).getContentResolver();

				InputStream readIS = cr.openInputStream(Uri.parse(uri.toString()));
				byte[] picByte = WeShopAlbumView.readStream(host.albumView,readIS,3500000);

				BitmapFactory.Options options = new BitmapFactory.Options();

				// Arrays over 8 MiB get inSampleSize 3 and smaller ones get 2, so a 5 MiB file
				// decodes at half its width and height. An array of exactly 8 MiB keeps the
				// default options.
				if (picByte.length > 8 * 1024 * 1024) {
					options.inSampleSize = 3;
				} else if (picByte.length < 8 * 1024 * 1024) {
					options.inSampleSize = 2;
				} else if (picByte.length < 4 * 1024 * 1024) {
					options.inSampleSize = 1;
				}

				Bitmap bitmap = BitmapFactory.decodeByteArray(picByte, 0,picByte.length, options);

				// insertImage returns a content URI string. Only its path is kept, and it is
				// appended to the external storage directory to build the file URI that is
				// broadcast for scanning.
				String path = Uri.parse(MediaStore.Images.Media.insertImage(WeShopAlbumView.getActivity(host.albumView).getContentResolver(),
						bitmap, "", "")).getPath();
				
				Uri uri2 = Uri.parse("file://" + Environment.getExternalStorageDirectory() + path);
				WeShopAlbumView.getActivity(host.albumView).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri2));
				
				// parseId reads the last path segment as a number, so a path ending in /media/123
				// gives the photo id "123".
				String photoSrc = ContentUris.parseId(uri2) + "";

				// The bitmap is only needed for the insert, so it is recycled before the selection
				// is changed.
				bitmap.recycle();

				EvaluationItem photo = new EvaluationItem();
				photo.photoId = photoSrc;
				photo.type = 1;
				photo.progress = 0;
				// New entries go to index 0, as grid checks do, and the count shows the size minus
				// one, so 3 entries read 2/9.
				WeShopAlbumView.getSelectedItems(host.albumView).add(0, photo);
				WeShopAlbumView.scrollToPosition(host.albumView,WeShopAlbumView.getSelectedItems(host.albumView).size() - 1);
				WeShopAlbumView.getCountText(host.albumView).setText((WeShopAlbumView.getSelectedItems(host.albumView).size() - 1) + "/9");
				WeShopAlbumView.getSelectedAdapter(host.albumView).notifyDataSetChanged();
				WeShopAlbumView.scrollToPosition(host.albumView,WeShopAlbumView.toGridPosition(host.albumView,WeShopAlbumView.getSelectedPos(host.albumView)));
				WeShopAlbumView.refreshPhotos(host.albumView,WeShopAlbumView.getPhotoData(host.albumView), WeShopAlbumView.getSelectedItems(host.albumView));
				WeShopAlbumView.getProgressDialog(host.albumView).dismiss();
			} catch (Exception e) {

				Toast.makeText(WeShopAlbumView.getActivity(host.albumView), e.getMessage(), Toast.LENGTH_LONG).show();
				WeShopAlbumView.getProgressDialog(host.albumView).dismiss();
			}
		}
	}
}
