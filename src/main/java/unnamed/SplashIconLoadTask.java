/*
 * Loads the splash image in the background, from the app's file cache or by download, then shows
 * it on the UI thread. Only in mode 0 does tapping the shown image open the first action.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2793985.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class SplashIconLoadTask extends AsyncTask
{
  final PhoneGap gap;
  private Context context;
  private ImageView imageView;
  /**
   * The splash's actions; the click listener opens the first of them.
   */
  ArrayList items;

  protected final Object doInBackground(Object[] params)
  {
    return loadBitmap((String[])params);
  }

  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (bitmap != null) {
      this.imageView.setImageBitmap(bitmap);
      if (this.gap.splashConfig.mode == 0) {
        this.imageView.setOnClickListener(new SplashIconClickListener(this));
      }
      PhoneGap.setSplashImageShown(this.gap, true);
    }
    
    // The image latch is counted down whether or not a bitmap was loaded, so a failed load still
    // releases whatever waits on it.
    PhoneGap.getImageLatch().countDown();
  }

  public SplashIconLoadTask(PhoneGap gap, Context context, ImageView imageView, ArrayList items)
  {
    this.gap = gap;
    this.context = context;
    this.imageView = imageView;
    this.items = items;
  }

  // loads the image from the file cache, or downloads it, scales it to 60% of the screen width and caches it
  private Bitmap loadBitmap(String[] urls) {
    Bitmap bitmap = null;
    try
    {
      String url = urls[0];
      // The cache file name is keyed by a hash of the URL, so a later run with the same URL
      // decodes the stored file instead of downloading again.
      String fileName = "ZHUI_ICONCACHE_" + DensityUtil.hashOf(url) + ".png";
      if (this.gap.getFileStreamPath(fileName).exists()) {
        bitmap = BitmapFactory.decodeFile(this.gap.getFileStreamPath(fileName).getAbsolutePath());
      } else {
        Bitmap downloaded = HttpClient.getBitmap(this.context, url);
        int height = downloaded.getHeight();
        int width = downloaded.getWidth();
        int displayWidth = this.gap.getWindowManager().getDefaultDisplay().getWidth();
        // Example: a 1080-pixel-wide display gives 648. A 400×200 download then scales to
        // 648×(200·648/400) = 648×324, keeping the aspect ratio with integer division.
        int scaledWidth = 60 * displayWidth / 100;
        bitmap = Bitmap.createScaledBitmap(downloaded, scaledWidth, height * scaledWidth / width, true);
        downloaded.recycle();
        // Mode 0 is MODE_PRIVATE, so this creates or overwrites the file in the app's private
        // storage.
        FileOutputStream out = this.gap.openFileOutput(fileName, 0);
        // PNG is lossless, so the quality value 90 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        out.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bitmap;
  }
}
