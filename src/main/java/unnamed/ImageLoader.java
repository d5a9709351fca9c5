/*
 * loadImage first sets a placeholder and resolves the address. A cached bitmap is shown at once.
 * Otherwise a new thread either downloads and decodes the image or, with flags 5, reads a media
 * store picture, then posts the result to the main looper. The view's tag holds the latest address
 * asked for, so a late result for a recycled view is dropped. The cache is a HashMap guarded by
 * its own lock, and nothing in this class removes entries.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Loads images off the UI thread and keeps them in memory.
 */
public final class ImageLoader {
    private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * placeholder may be a drawable resource id or a Bitmap. Anything else leaves the view's
     * current image in place.
     */
    public void loadImage(final Context context, String url, final ImageView view, Object placeholder, final int width, final int height, Object listener, final int flags) {
        if (placeholder instanceof Integer) {
            view.setImageResource((Integer) placeholder);
        } else if (placeholder instanceof Bitmap) {
            view.setImageBitmap((Bitmap) placeholder);
        }
        // A null or empty url leaves only the placeholder and does not change the tag.
        if (url == null || url.equals("")) {
            return;
        }
        // With flags 5 the url is a media store image id and is used as given. Otherwise
        // ServerApi.imageUrl builds the address that is fetched and used as the cache key.
        final String address = flags == 5 ? url : ServerApi.imageUrl(context, url);
        // The tag is set before any background work, so the posted callback can check that the
        // view still wants this address.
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
                    byte[] data = flags == 5 ? null : HttpClient.requestBytes(address, 1, true);
                    final Bitmap bitmap = flags == 5 ? mediaBitmap(context, address, view) : BitmapFactory.decodeByteArray(data, 0, data.length);
                    synchronized (cache) {
                        // Media store pictures are not cached, so each flags-5 call queries and
                        // decodes the file again.
                        if (flags != 5) {
                            cache.put(address, bitmap);
                        }
                    }
                    handler.post(new Runnable() {
                        public void run() {
                            // Example: a recycled row asked for A and then B. When A's bitmap
                            // arrives the tag is B, so A is not shown.
                            if (address.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Failures of the download, the decode or the query are only logged, and the
                    // placeholder stays.
                    ServerApi.log("ImageLoader", address + ": " + e);
                }
            }
        }).start();
    }

    /** The media store's picture of that id, scaled down toward the view's size. */
    private static Bitmap mediaBitmap(Context context, String id, ImageView view) {
        // Looks up the file path for the id. With no matching row, path is null.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media._ID + "=?", new String[] { id }, null);
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the picture's dimensions.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Takes the smaller of the width and height ratios, at least 1, and counts negative layout
        // sizes such as match_parent as 1. Example: a 4000x3000 picture in a 400x400 view gives
        // min(10, 7) = 7, which the decoder rounds down to 4.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / Math.max(1, view.getLayoutParams().width),
                options.outHeight / Math.max(1, view.getLayoutParams().height)));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
