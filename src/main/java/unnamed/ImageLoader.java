package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Loads images off the UI thread and keeps them in memory.
 */
public final class ImageLoader {
    private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadImage(final Context context, String url, final ImageView view, Object placeholder, final int width, final int height, Object listener, int flags) {
        if (placeholder instanceof Integer) {
            view.setImageResource((Integer) placeholder);
        } else if (placeholder instanceof Bitmap) {
            view.setImageBitmap((Bitmap) placeholder);
        }
        if (url == null || url.equals("")) {
            return;
        }
        final String address = ServerApi.imageUrl(context, url);
        view.setTag(address);
        Bitmap cached;
        synchronized (cache) {
            cached = cache.get(address);
        }
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    byte[] data = HttpClient.requestBytes(address, 1, true);
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    synchronized (cache) {
                        cache.put(address, bitmap);
                    }
                    handler.post(new Runnable() {
                        public void run() {
                            if (address.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    ServerApi.log("ImageLoader", address + ": " + e);
                }
            }
        }).start();
    }
}
