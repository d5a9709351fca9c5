/*
 * Loads the first page of data for an action item off the UI thread, then either opens the base
 * activity with it or adds a personal-center view to a given container. The constructor shows a
 * loading dialog at once. doInBackground fetches through the server API and stores the result in a
 * field. onPostExecute reads that field on the UI thread. A mode of 0 starts the activity, 1
 * starts it for a result, and a negative mode adds the view using the supplied layout params.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.component.LayoutRelative;
import cn.zhui.client2793985.view.WeShopPersonalCenterView;

public final class ActionLaunchTask extends AsyncTask {
    private ActionItem actionItem;
    private Context context;
    private LayoutRelative container;
    private InnerItem innerItem;
    private Intent intent;
    private RelativeLayout.LayoutParams layoutParams;
    private int mode;
    private LoadingDialog progressDialog;
    /**
     * Null until a fetch succeeds; onPostExecute branches on this field, not on its argument.
     */
    private ApiResult result;

    public ActionLaunchTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = layoutRelative;
        this.layoutParams = layoutParams;
        // The dialog is shown as soon as the task is built and is dismissed in onPostExecute, or
        // early in fetchData when the fetch throws.
        this.progressDialog = LoadingDialog.create(this.context);
        this.progressDialog.show();
    }

    private ApiResult fetchData() {
        try {
            // Requests page 1 with a page size of 20 using the action's params, and keeps the
            // result for onPostExecute.
            this.result = ServerApi.fetchPage(this.context, this.actionItem.params, 1, 20);
            return this.result;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the field keeps its earlier value, null unless set before, which
            // onPostExecute reports as a load failure.
            this.progressDialog.dismiss();
            return this.result;
        }
    }

    @Override // android.os.AsyncTask
    protected final Object doInBackground(Object[] args) {
        return fetchData();
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (this.result != null) {
            if (this.result.status.success) {
                // Any non-negative mode fills an intent for the base activity; negative modes
                // build the view in place.
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("HomePage", this.result);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.params);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Unless the item asks for a new task, setFlags replaces any flags already on
                    // the intent with this fixed value.
                    if (!this.actionItem.newTask) {
                        this.intent.setFlags(1073741824);
                    }
                    // Only modes 0 and 1 start anything, and mode 1 casts the context to Activity.
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // This branch casts the context to BaseActivity and needs a non-null container
                    // and layout params.
                    WeShopPersonalCenterView weShopPersonalCenterView = new WeShopPersonalCenterView(this.context);
                    weShopPersonalCenterView.setLayoutParams(this.layoutParams);
                    weShopPersonalCenterView.init((BaseActivity) this.context, this.actionItem, this.result);
                    this.container.addView(weShopPersonalCenterView);
                }
            } else {
                // The server answered with a failed status, so its message is shown along with the
                // status.
                ActionLauncher.showError((Activity) this.context, this.result.status.message, this.result.status);
            }
        } else {
            // No result at all because the fetch threw, so the generic load-failed string is shown
            // with no status.
            ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.load_failed), null);
        }
        // Dismissed after every branch, including the error branches.
        this.progressDialog.dismiss();
        super.onPostExecute(apiResult);
    }
}
