/*
 * Loads messages for an action item off the UI thread, then either opens BaseActivity with the
 * result or adds a message history view to a given container. The constructor shows a loading
 * dialog at once, doInBackground calls loadMessage, and onPostExecute picks the outcome and then
 * dismisses the dialog. The returned object and the result field are the same reference, so both
 * checks read one value.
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
import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

public final class MessageLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private MessageResult result;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;
	private Intent intent;

	@Override
	protected final Object doInBackground(Object[] args) {
		return loadMessage();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		MessageResult messageresult = (MessageResult) obj;
		if (messageresult != null) {
			if (messageresult.status.success) {
				// Mode 0 starts the activity, mode 1 starts it for result with code 0xeb4a and
				// needs an Activity context; any other non-negative mode builds the intent but
				// starts nothing. A negative mode shows the messages inline instead.
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Message", result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.params);
					intent.putExtra("InnerItem", innerItem);
					// FLAG_ACTIVITY_NO_HISTORY
					if (!actionItem.keepHistory)
						intent.setFlags(0x40000000);
					if (mode == 0)
						context.startActivity(intent);
					else if (mode == 1)
						((Activity) context).startActivityForResult(intent,
								0xeb4a);
				} else {
					// Only this branch uses container and layoutParams, so callers with a
					// non-negative mode may pass null for both.
					WeShopMessageHistroyListView historyView = new WeShopMessageHistroyListView(
							context);
					historyView.setLayoutParams(layoutParams);
					historyView
							.setData((BaseActivity) context, result,
									actionItem);
					container.addView(historyView);
				}
			} else {
				ActionLauncher.showError((BaseActivity) context,
						result.status.message, result.status);
			}
		} else {
			// A null result, which includes a failed load because loadMessage swallows exceptions,
			// shows the generic load_failed text.
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.load_failed), null);
		}
		dialog.dismiss();
		super.onPostExecute(obj);
	}

	public MessageLoadTask(Context context, ActionItem actionItem, int mode,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	private MessageResult loadMessage() {
		try {
			result = ServerApi.loadMessages(context, actionItem.params, 10, 1);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}
}
