/*
 * AsyncTask that fetches the first page of 20 friend dynamics in the background, then either opens
 * BaseActivity with them or adds a WeShopFriendDynamicView to the given container. The constructor
 * shows a loading dialog at once, so the task must be created on the UI thread. onPostExecute
 * dismisses the dialog on every path. The mode chooses the path: 0 starts the activity, 1 starts
 * it for result with request code 60234, and a negative value fills the container. Values above 1
 * build the intent but start nothing.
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
import cn.zhui.client2793985.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask {
	private ActionItem action;
    private int mode;
	private DynamicPage result;
	private Context context;
	private RelativeLayout.LayoutParams layoutParams;
	private InnerItem innerItem;
	private LoadingDialog progress;
	private LayoutRelative container;
	private Intent intent;
	
	public FriendDynamicLoadTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container=container;
		this.layoutParams=params;
		progress = LoadingDialog.create(context);
		progress.show();
	}
	
	@Override
	protected final Object doInBackground(Object[] args) {
		return this.loadData();
	}
	
	private final DynamicPage loadData() {
		try {
			// Always requests page 1 with 20 entries. On an exception the result field is not set,
			// and onPostExecute then shows the network error.
			result = ServerApi.getFriendDynamics(context, 1, 20);
		} catch(Exception e) {
			e.printStackTrace();
			progress.dismiss();
		}
		return result;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		DynamicPage temp = (DynamicPage)result;
		// Checks the field rather than the parameter; both hold the same object, since
		// doInBackground returns the field.
		if(this.result!=null){
			if (this.result.status.success) {
                // A negative mode shows the list inside the container instead of a new screen
                if (this.mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("FriendDynamicList", this.result);
                    intent.putExtra("ActionItem", action);
				    intent.putExtra("ZID", action.zid);
				    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.params);
					intent.putExtra("InnerItem", innerItem);
				    if (!action.keepHistory) {
					    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				    }

					if (this.mode == 0) {
						context.startActivity(intent);
					} else if (this.mode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
                } else {
					// This path casts the context to BaseActivity and needs the container and
					// layout params given to the constructor.
					WeShopFriendDynamicView featuredListView = new WeShopFriendDynamicView(context);
					featuredListView.setLayoutParams(this.layoutParams);
                    featuredListView.setData((BaseActivity) context, this.result);

                    container.addView(featuredListView);
                }
			} else {
				// A failed status shows the server's own message together with the status.
				ActionLauncher.showError((Activity)context, this.result.status.message, this.result.status);
			}
		}else{
			ActionLauncher.showError((Activity)context, context.getString(R.string.networkError), null);
		}
		progress.dismiss();
		super.onPostExecute(temp);
	}
}
