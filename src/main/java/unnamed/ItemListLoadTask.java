/*
 * Loads the first page of an item list in the background, then opens it in a new BaseActivity or
 * draws it inside a given layout. The constructor shows a loading dialog at once, and
 * fetchItemList fills the result field. onPostExecute reads that field, reports errors and
 * dismisses the dialog on every path. The mode given at construction decides how a successful list
 * is shown.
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
import cn.zhui.client2793985.view.CListView;

public final class ItemListLoadTask extends AsyncTask {
    /**
     * Filled by fetchItemList and read by onPostExecute; stays null when the request throws.
     */
    private ItemListResult result;
    private Intent intent;
    private Context context;
    private ActionItem actionItem;
    /**
     * 0 starts the list activity, 1 starts it for a result, and a negative value embeds the list
     * in layout.
     */
    private int mode;
    private InnerItem innerItem;
    /**
     * Used only in negative mode, together with layoutParams.
     */
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] args) {
        return fetchItemList();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ItemListResult listResult = (ItemListResult) result;
        // A null field covers a thrown request and gets the generic load-failed message.
        if (this.result != null) {
            if (this.result.status.success) {
                // a negative mode shows the list inside the given layout instead of a new activity
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ListInfo", this.result);
                    intent.putExtra("ActionItem", actionItem);
                    // The action's ids and parameters also travel as separate extras next to the
                    // whole ActionItem.
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.params);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepHistory) {
                        // Intent.FLAG_ACTIVITY_NO_HISTORY
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 needs only a Context, while mode 1 casts it to Activity to get a
                    // result back under request code 60234.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // The embedded list takes the caller's layout parameters and needs the context
                    // to be a BaseActivity.
                    CListView cListView = new CListView(context);
                    cListView.setLayoutParams(layoutParams);
                    cListView.bind((BaseActivity) context, actionItem, this.result);
                    layout.addView(cListView);
                }
            } else {
                ActionLauncher.showError((Activity) context, this.result.status.message, this.result.status);
            }
        } else {
            ActionLauncher.showError((Activity) context, context.getString(R.string.load_failed), null);
        }
        // Reached on every path, including after the background dismiss when the request threw.
        progressDialog.dismiss();
        super.onPostExecute(listResult);
    }

    public ItemListLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        // The dialog is visible from construction, even before execute is called.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    private ItemListResult fetchItemList() {
        try {
            Context ctx = this.context;
            String url = actionItem.params;
            // actionItem.params starts the query string. Example: params "Uid=5" gives
            // "?Uid=5&CurrentPage=1&PageSize=20" plus the common parameters after
            // "/weshop/item/WsItemFavList." and the extension.
            url = UrlConfig.getBaseUrl(ctx, "") + "/weshop/item/WsItemFavList." + UrlConfig.extension + "?" + url + "&CurrentPage=1&PageSize=20" + UrlConfig.getCommonParams(ctx);
            result = new ItemListResult(HttpClient.request(ctx, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
        return result;
    }
}
