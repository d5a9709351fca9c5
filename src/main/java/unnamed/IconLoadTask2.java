package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2793985.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask
{
  final PhoneGap gap;
  private Context context;
  private ImageView imageView;
  ArrayList items;

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadBitmap((String[])paramArrayOfObject);
  }

  protected final void onPostExecute(Object paramObject)
  {
    Bitmap localBitmap = (Bitmap)paramObject;
    if (localBitmap != null) {
      this.imageView.setImageBitmap(localBitmap);
      if (this.gap.splashConfig.mode == 0) {
        this.imageView.setOnClickListener(new IconClickListener2(this));
      }
      PhoneGap.setSplashImageShown(this.gap, true);
    }
    
    PhoneGap.getImageLatch().countDown();
  }

  public IconLoadTask2(PhoneGap paramPhoneGap, Context paramContext, ImageView paramImageView, ArrayList paramArrayList)
  {
    this.gap = paramPhoneGap;
    this.context = paramContext;
    this.imageView = paramImageView;
    this.items = paramArrayList;
  }

  // loads the image from the file cache, or downloads it, scales it to 60% of the screen width and caches it
  private Bitmap loadBitmap(String[] paramArrayOfString) {
    Bitmap localBitmap = null;
    try
    {
      String str1 = paramArrayOfString[0];
      String str2 = "ZHUI_ICONCACHE_" + DensityUtil.hashOf(str1) + ".png";
      if (this.gap.getFileStreamPath(str2).exists()) {
        localBitmap = BitmapFactory.decodeFile(this.gap.getFileStreamPath(str2).getAbsolutePath());
      } else {
        Bitmap localBitmap1 = HttpClient.getBitmap(this.context, str1);
        int i = localBitmap1.getHeight();
        int j = localBitmap1.getWidth();
        int k = this.gap.getWindowManager().getDefaultDisplay().getWidth();
        int m = 60 * k / 100;
        localBitmap = Bitmap.createScaledBitmap(localBitmap1, m, i * m / j, true);
        localBitmap1.recycle();
        FileOutputStream localFileOutputStream = this.gap.openFileOutput(str2, 0);
        localBitmap.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
        localFileOutputStream.close();
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return localBitmap;
  }
}
