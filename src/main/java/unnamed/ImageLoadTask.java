/*
 * Downloads the url on AsyncTask's background thread and writes the bytes to a file in the app's
 * external pictures directory. Back on the UI thread, it shows a long toast that either names the
 * file or reports failure.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.zhui.client2793985.R;

import java.io.File;
import java.io.FileOutputStream;

/** Saves the image at url to the app's pictures folder and tells where. */
public final class ImageLoadTask extends AsyncTask<Void, Void, File> {
    private final Activity activity;
    private final String url;

    public ImageLoadTask(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected File doInBackground(Void... params) {
        try {
            // Makes at most two attempts: one retry after an IOException.
            byte[] data = HttpClient.requestBytes(url, 1, true);
            // The name is ZHUI_ plus DensityUtil.hashOf(url) with a .png suffix. The downloaded
            // bytes are written unchanged.
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ZHUI_" + DensityUtil.hashOf(url) + ".png");
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
            return file;
        } catch (Exception e) {
            ServerApi.log("ImageLoadTask", url + ": " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        Toast.makeText(activity, file == null ? activity.getString(R.string.image_save_failed)
                : activity.getString(R.string.image_saved, file.getPath()), Toast.LENGTH_LONG).show();
    }
}
