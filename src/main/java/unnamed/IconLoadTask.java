/*
 * AsyncTask that loads the splash icon for HtmlModeActivity. The background step reads the icon
 * from a private cache file named by a hash of the URL; otherwise it downloads, scales and saves
 * the icon. The UI step shows the bitmap. Whatever the outcome, onPostExecute counts down the
 * activity's shared latch, so any waiter on it is released even when loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2793985.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends
    AsyncTask<String, Void, Bitmap> {
  private Context context;
  final HtmlModeActivity activity;
  private ImageView imageView;
  ArrayList items;
  
  public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items){
    super();
    this.activity = activity;
    this.context = context;
    this.imageView = imageView;
    this.items = items;
  }

  @Override
  protected final Bitmap doInBackground(String... param) {
    return loadIcon(param);
  }
  
  @Override
  protected final void onPostExecute(Bitmap bitmap) {
    // refresh the main interface
      if (bitmap != null) {
          imageView.setImageBitmap(bitmap);
          // Only in mode 0 does the icon become clickable to launch the first item.
          if(activity.config.mode == 0) {
            // add callback
            imageView.setOnClickListener(new IconClickListener(this));
          }
          // The cache-ready flag is set only when a bitmap was actually produced.
          HtmlModeActivity.setCacheReady(activity, true);
      }
      HtmlModeActivity.getLatch().countDown();
  }

  // load the icon bitmap from the cache or the web
  private Bitmap loadIcon(String ... strings){
      Bitmap bitmap = null;
      try {
        String baseUrl = strings[0];
        // The same URL always maps to the same file name, so later runs find the cached copy.
        String fileName = "ZHUI_ICONCACHE_" + DensityUtil.hashOf(baseUrl) + ".png";
        // The cached file already holds the scaled image, so it is returned without scaling again.
        if(activity.getFileStreamPath(fileName).exists()) {
          bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());
          return bitmap;
        }
        
        Bitmap downloaded = HttpClient.getBitmap(context, baseUrl);
        int height = downloaded.getHeight();
        int width = downloaded.getWidth();
        int displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The width is 60% of the screen width and the height keeps the aspect ratio. On a
        // 1080-pixel display, a 400x200 download becomes 648x324.
        int scaledWidth = displayWidth * 60 / 100;
        bitmap = Bitmap.createScaledBitmap(downloaded, scaledWidth, height * scaledWidth / width, true);
        downloaded.recycle();
        
        // Mode 0 is Context.MODE_PRIVATE, so the cache file is private to the app.
        FileOutputStream out = activity.openFileOutput(fileName, 0);
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        out.close();        
      } catch(Exception ex) {
        ex.printStackTrace();        
      }
      return bitmap;
  }
}
