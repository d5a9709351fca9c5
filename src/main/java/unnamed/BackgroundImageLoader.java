/*
 * Fetches an image's bytes for a server url on a background thread, decodes them into a bitmap,
 * and on the UI thread sets it as the given view's background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads an image from the server and makes it the view's background. */
public final class BackgroundImageLoader extends AsyncTask<Object, Object, Bitmap> {
    private final Context context;
    private final View view;
    private final String url;

    public BackgroundImageLoader(Context context, View view, String url) {
        this.context = context;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        try {
            // Any exception while downloading or decoding is logged with the url and yields a null
            // bitmap.
            byte[] data = HttpClient.requestBytes(ServerApi.imageUrl(context, url), 1, true);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            ServerApi.log("BackgroundImageLoader", url + ": " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A null bitmap, from a failed load or bytes that do not decode, leaves the background
        // unchanged.
        if (bitmap != null) {
            view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }
    }
}
