/*
 * Background task that fetches receiver address data. On the UI thread it then either opens
 * BaseActivity with the result and the action's details, or adds a receiver address management
 * view to a given container. A loading dialog appears when the task is built and is dismissed when
 * the result arrives. Failures show an error through ActionLauncher.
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
import cn.zhui.client2793985.view.WeShopReceiverAddressMgtView;

	public final class LoadActionTask extends AsyncTask {

		private Context context;
		private ActionItem action;
		/**
		 * 0 starts the activity, 1 starts it for a result, and negative values embed the address
		 * view in the container instead.
		 */
		private int mode;
		private InnerItem innerItem;
		private LayoutRelative container;
		private RelativeLayout.LayoutParams params;
		private Intent intent;
		/**
		 * Set by fetchResult on the worker thread and read again in onPostExecute, which AsyncTask
		 * runs after doInBackground.
		 */
		private ReceiverAddress result;
		private LoadingDialog progressDialog;

		public LoadActionTask(Context context, ActionItem action,
				int mode, InnerItem innerItem, LayoutRelative container,
				RelativeLayout.LayoutParams params) {
			this.context = context;
			this.action = action;
			this.mode = mode;
			this.innerItem = innerItem;
			this.container = container;
			this.params = params;
			// The dialog is shown in the constructor, so the task must be built where the context
			// can display a dialog.
			progressDialog = LoadingDialog.create(context);
			progressDialog.show();
		}
		
		
		@Override
		protected Object doInBackground(Object[] params) {
			return fetchResult();
		}

		@Override
		protected void onPostExecute(Object result) {
			ReceiverAddress action = (ReceiverAddress) result;
			// Null comes from a fetch that threw or returned nothing, and leads to the generic
			// load-failed error below.
			if (action != null) {
				if (action.status.success) {
					if (mode >= 0) {						
						intent = new Intent(context, BaseActivity.class);
						intent.putExtra("ReceiverInfo", this.result);
						intent.putExtra("ActionItem", this.action);
						intent.putExtra("ZID", this.action.zid);
						intent.putExtra("ActionID", this.action.actionId);
						intent.putExtra("SourceID", this.action.sourceId);
						intent.putExtra("ActionParam", this.action.params);
						intent.putExtra("InnerItem", innerItem);
						// Without keepHistory, the new activity is left out of the back stack once
						// the user leaves it.
						if (!this.action.keepHistory) {
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						}
						if (mode == 0) {
							context.startActivity(intent);
						} else if (mode == 1) {
							((Activity) context).startActivityForResult(intent,
									60234);
						}
					} else {
						// Embedding path: the view takes the caller's layout params and is
						// attached to the container, which is only needed here.
						WeShopReceiverAddressMgtView addressView = new WeShopReceiverAddressMgtView(
								context);
						addressView.setLayoutParams(params);
						addressView.setData((BaseActivity) context,
								this.result);
						container.addView(addressView);
					}
				} else {
					ActionLauncher.showError(
							(Activity) context,
							action.status.message,
							action.status);
				}
			} else {
				ActionLauncher.showError((Activity) context,
						context.getString(R.string.load_failed), null);
			}
			// Dismissed on every path, after the result is handled.
			progressDialog.dismiss();
			super.onPostExecute(result);
		}
		
		/**
		 * Exceptions are caught and printed, and result keeps its previous value, so a first
		 * failed run returns null.
		 */
		private ReceiverAddress fetchResult(){
			try{
				result = ServerApi.fetchReceiverAddress(context);
			}catch(Exception ex){
				ex.printStackTrace();
			}
			return result;
		}
	}
