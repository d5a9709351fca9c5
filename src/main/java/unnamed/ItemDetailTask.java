/*
 * Loads one shop item's details on an AsyncTask and then shows them according to mode. The
 * constructor shows a loading dialog at once. doInBackground builds the WsItemDetails URL from
 * actionItem.sourceId and stores the parsed ItemDetailResult in the detail field, which
 * onPostExecute then reads on the UI thread. On success, mode 0 starts a BaseActivity, mode 1
 * starts it for request 60234, and a negative mode binds a WeShopDetailPageView into the given
 * layout. Failures show an error, and the dialog is dismissed on every path.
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
import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask {
	private ActionItem actionItem;
	private LoadingDialog progressDialog;
	/**
	 * Chooses how a loaded item is shown: 0 starts an activity, 1 starts one for a result, and a
	 * negative value embeds a page view.
	 */
	private int mode;
	private Intent intent;
	private ItemDetailResult detail;
	private Context context;
	private InnerItem innerItem;
	/**
	 * Used only when mode is negative, as the parent for the embedded page view; params gives that
	 * view's layout.
	 */
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams params;
	
	@Override
	protected final Object doInBackground(Object[] params) {
	   // The execute arguments are ignored; all input comes from the constructor.
	   return this.fetchItemDetail();
	}
	@Override
	protected final void onPostExecute(Object result) {
	    ItemDetailResult tmp	= (ItemDetailResult) result;
        // The field, not the result argument, is checked; it stays null when the fetch threw.
        if (this.detail != null) {
            if (this.detail.status.success) {
                if (this.mode >= 0) {
                	this.intent	= new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("WeShopItemInfo", this.detail);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.params);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // setFlags replaces any flags already on the intent rather than adding to
                    // them.
                    if (!this.actionItem.keepHistory) {
                    	// FLAG_ACTIVITY_NO_HISTORY
                   	    this.intent.setFlags(1073741824);
                    }
                    if (this.mode == 0) {
                    	 this.context.startActivity(this.intent);
                    }
                    else if (this.mode == 1) {
                    	((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                }
                else {
    				// Negative mode: the details are bound into a new page view inside the
    				// caller's layout instead of a new screen.
    				WeShopDetailPageView pageView	= new WeShopDetailPageView(this.context);
    				pageView.setLayoutParams(this.params);
    				pageView.bind((BaseActivity) this.context, this.actionItem, detail);
    				this.layout.addView(pageView);
                }
            }
            else {
                ActionLauncher.showError((Activity) this.context, this.detail.status.message, this.detail.status);
            }
        }
        else {
            // A null result means the request or parsing threw, so a generic server error is shown
            // with no status.
            ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.tip_error_server), null);
        }
        
        this.progressDialog.dismiss();
        super.onPostExecute(tmp);
	}
	
	public ItemDetailTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params) {
		this.context		= context;
		this.actionItem		= actionItem;
		this.mode			= mode;
		this.innerItem		= innerItem;
		this.layout			= layout;
		this.params			= params;
		
	    this.progressDialog	= LoadingDialog.create(this.context);
	    // Creating the task shows the dialog; onPostExecute is where it is dismissed.
	    this.progressDialog.show();
	}
	
	private ItemDetailResult fetchItemDetail() {
		try {
	        Context cx			= this.context;
	        // A non-numeric sourceId makes parseLong throw; the catch leaves detail null, which
	        // later shows the server error.
	        long itemId			= Long.parseLong(this.actionItem.sourceId);
	        String cityVal		= "";
	        // Example shape: server URL + "/weshop/item/WsItemDetails." + extension + "?itemId=42"
	        // + common params.
	        String link			= UrlConfig.getServerUrl(cx, cityVal) + "/weshop/item/WsItemDetails." + UrlConfig.pageExtension + "?itemId=" + itemId + UrlConfig.getCommonParams(cx);
	        this.detail			= new ItemDetailResult(HttpClient.request(cx, link, 0, true, false));
		}
		catch (Exception e) {
			e.printStackTrace();
		} 
		
		return this.detail;
	} 
}
