/*
 * Uploads one picture of the evaluation view in the background and shows its state in that
 * picture's adapter entry. The constructor resets the entry to not failed with zero progress.
 * doInBackground compresses and sends the image, and onPostExecute stores a returned response and
 * sets progress to 100. If the upload throws, ImageUploadFailedRunnable marks the entry as failed
 * instead.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopEvaluationView;

public final class ImageUploadTask extends AsyncTask {
    /**
     * Position of the picture in the adapter; ImageUploadFailedRunnable reads it through this
     * task.
     */
    int index;
    final WeShopEvaluationView view;
    /**
     * Holds the parsed response and stays null until an upload call returns.
     */
    private UploadResponse response;

    @Override
    protected final Object doInBackground(Object[] args) {
        return uploadImage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        UploadResponse uploadResponse = (UploadResponse) result;
        // A null result means no response was parsed, so neither the upload results nor the
        // progress change.
        if (uploadResponse == null) {
            return;
        }
        WeShopEvaluationView.getUploadResults(view).add(uploadResponse);
        WeShopEvaluationView.getPictureAdapter(view).getEntry(index).progress = 100;
        WeShopEvaluationView.getPictureAdapter(view).notifyDataSetChanged();
    }

    public ImageUploadTask(WeShopEvaluationView view, int index) {
        super();
        this.view = view;
        this.index = index;
        // The reset and redraw run in the constructor, on the thread that creates the task, before
        // execute.
        WeShopEvaluationView.getPictureAdapter(this.view).getEntry(this.index).failed = 0;
        WeShopEvaluationView.getPictureAdapter(this.view).getEntry(this.index).progress = 0;
        WeShopEvaluationView.getPictureAdapter(this.view).notifyDataSetChanged();
    }

    private UploadResponse uploadImage() {
        // Stays null for entries whose type is not 1, and such an entry is sent without bytes.
        Object bytes = null;
        try {
            // only pictures from a local file are read and compressed here
            if (WeShopEvaluationView.getPictureAdapter(this.view).getEntry(this.index).type == 1) {
                bytes = DensityUtil.compressBitmap(BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(this.view, WeShopEvaluationView.getPictureAdapter(this.view).getEntry(this.index).photoId)), false);
            }
            // One file per request: its name is fixed as "Camera.jpg", its field is the photo id
            // as text, and its type is JPEG.
            UploadFile[] files = {
                    new UploadFile("Camera.jpg", (byte[]) bytes, "" + WeShopEvaluationView.getPictureAdapter(this.view).getEntry(this.index).photoId,
                            "image/jpeg")
            };
            BaseActivity activity = WeShopEvaluationView.getActivity(this.view);
            UploadFile[] uploadFiles = files;
            Handler handler = WeShopEvaluationView.getHandler(this.view);
            EvaluationAdapter evaluationAdapter = WeShopEvaluationView.getPictureAdapter(this.view);
            EvaluationItem evaluationItem = WeShopEvaluationView.getPictureAdapter(this.view).getEntry(this.index);
            // A configured picture server is used before the base URL; either way the path is
            // /api/PicUpload with the configured extension.
            String url = (UrlConfig.picServer != null ? UrlConfig.picServer : UrlConfig.getBaseUrl(activity, "")) + "/api/PicUpload." + UrlConfig.extension;
            String params = "itemId=0&picType=2" + UrlConfig.getCommonParams(activity);

            this.response = new UploadResponse(HttpClient.upload(activity, url, params, uploadFiles, handler, evaluationAdapter, evaluationItem));
        } catch (Exception e) {
            e.printStackTrace();
            // The failure mark is posted through the handler because this method runs on the
            // background thread.
            WeShopEvaluationView.getHandler(this.view).post(new ImageUploadFailedRunnable(this));
        }
        return response;
    }
}
