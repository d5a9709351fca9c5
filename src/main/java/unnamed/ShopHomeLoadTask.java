/*
 * Loads a shop home page, then opens it as a screen or embeds it in a container. Constructing the
 * task shows a loading dialog, and doInBackground requests the wsindex page with the action item's
 * params. onPostExecute acts on the parsed shopHome and closes the dialog. A mode of 0 starts
 * BaseActivity and 1 starts it for result. Other values of 0 or more build the intent but start
 * nothing, and negative values add a WeShopShopHomeView to the container.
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
import cn.zhui.client2793985.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends
        AsyncTask {
    private Context context;
    private ActionItem actionItem;
    private Intent intent;
    private InnerItem innerItem;
    private ShopHomeResult shopHome;
    private int mode;
    /**
     * Used only when mode is negative, as the parent and layout params of the embedded shop view.
     */
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;

    public ShopHomeLoadTask(final Context context,
            final ActionItem actionItem, final int mode,
            final InnerItem innerItem,
            final LayoutRelative container,
            final RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(final Object[] objects) {
        return loadShopIndex();
    }

    @Override
    protected final void onPostExecute(final Object obj) {
        // A null shopHome means the request or parsing threw, and shows the generic load_failed
        // error. A non-null result with a failed status shows the server's message instead.
        if (shopHome != null) {
            if (shopHome.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopHomeIndex", shopHome);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.params);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, the opened screen carries FLAG_ACTIVITY_NO_HISTORY and
                    // is not kept in the history stack once the user leaves it.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Embedding casts context to BaseActivity, and mode 1 and the error paths cast
                    // it to Activity, so those paths need an activity context.
                    final WeShopShopHomeView shopHomeView = new WeShopShopHomeView(context);
                    shopHomeView.setLayoutParams(layoutParams);
                    shopHomeView.setData( (BaseActivity)context, actionItem, shopHome);
                    container.addView(shopHomeView);
                }
            } else {
                ActionLauncher.showError((Activity)context, shopHome.status.message, shopHome.status);
            }
        } else {
            ActionLauncher.showError((Activity)context, context.getString(R.string.load_failed),
                    null);
        }
        progressDialog.dismiss();
        super.onPostExecute((ShopHomeResult) obj);
    }

    private ShopHomeResult loadShopIndex() {
        try {
            final String host = UrlConfig.getServerUrl(context, "");
            final String url = host + "/weshop/shop/wsindex." + UrlConfig.pageExtension + "?"
                    + actionItem.params + UrlConfig.getCommonParams(context);
            String consult = HttpClient.request(context, url, 0,
                    true, false);
            // shopHome is set on the worker thread and read in onPostExecute. If anything throws,
            // it stays null, and the dialog is dismissed here as well as in onPostExecute.
            shopHome = new ShopHomeResult(consult);
        } catch (final Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
        return shopHome;
    }

}
