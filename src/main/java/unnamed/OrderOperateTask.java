/*
 * Sends an action's params to the server off the main thread, then, on the main thread, either
 * shows an error or reports success. Success also calls a result callback with request code 60234.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

/** Runs an order action (cancel, confirm receipt) on the server; on success the screen answers 60235. */
public final class OrderOperateTask extends AsyncTask<Object, Object, ResponseStatus> {
    private Context context;
    private ActionItem action;
    private ActivityResultCallback callback;

    public OrderOperateTask(Context context, ActionItem action, ActivityResultCallback callback) {
        this.context = context;
        this.action = action;
        this.callback = callback;
    }

    @Override
    protected ResponseStatus doInBackground(Object... params) {
        try {
            // Any exception becomes null, which onPostExecute shows as the load-failed message.
            return ServerApi.operateOrder(context, action.params);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ResponseStatus status) {
        if (status == null || !status.success) {
            // context must be an Activity, as both paths cast it.
            ActionLauncher.showError((Activity) context, status == null ? context.getString(R.string.load_failed) : status.message, status);
            return;
        }
        ((Activity) context).setResult(60235);
        // Without a callback from the constructor, a BaseActivity's own resultCallback is used.
        if (callback == null && context instanceof BaseActivity) {
            callback = ((BaseActivity) context).resultCallback;
        }
        if (callback != null) {
            callback.onActivityResult(60234, 60235, null);
        }
    }
}
