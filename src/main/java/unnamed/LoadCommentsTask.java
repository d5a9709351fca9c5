/*
 * Loads the first page of comments behind a loading dialog, then either opens them in a new
 * activity or adds a comment list view to a container. The constructor shows the dialog,
 * doInBackground fetches the page, and onPostExecute routes the result by mode. The dialog is
 * closed at the end of onPostExecute.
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
import cn.zhui.client2793985.view.WeShopCommentListView;

public final class LoadCommentsTask extends AsyncTask {
	private LoadingDialog progressDialog;
	private ActionItem params;
	private InnerItem innerItem;
	private Context context;
	/**
	 * A negative mode builds the list in place; 0 starts the activity; 1 starts it for a result
	 * with request code 60234.
	 */
	private int mode;
	/**
	 * container and layoutParams are only used when mode is negative.
	 */
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	/**
	 * Set by the background fetch and read again in onPostExecute; it is the same page that
	 * arrives there as the argument.
	 */
	private CommentPage result;
	private Intent intent;

	public LoadCommentsTask(final Context context, final ActionItem params,
			final int mode, final InnerItem item, final LayoutRelative container,
			final RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.params = params;
		this.mode = mode;
		this.innerItem = item;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog appears as soon as the task is constructed, before execute is called.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(final Object[] args) {
		return loadComments();
	}

	/**
	 * Requests page 1 with 20 items, and type 222 selects the shop comments call. On failure
	 * result stays null, which is reported as an unknown error.
	 */
	private CommentPage loadComments() {
		try {
			if (params.type == 222) {
				result = ServerApi.loadShopComments(context, params.params, 1, 20);
			} else {
				result = ServerApi.loadComments(context, params.params, 1, 20);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		CommentPage res = (CommentPage) result;
		if (res != null) {
			if (res.status.success) {
				if (mode >= 0) {
					// The intent targets BaseActivity and carries the loaded page, the action
					// item, its zid, actionId, sourceId and params, and the inner item as extras
					// under fixed keys.
					intent = new Intent(context,
							BaseActivity.class);
					intent.putExtra("Comment", this.result);
					intent.putExtra("ActionItem", params);
					intent.putExtra("ZID", params.zid);
					intent.putExtra("ActionID", params.actionId);
					intent.putExtra("SourceID", params.sourceId);
					intent.putExtra("ActionParam", params.params);
					intent.putExtra("InnerItem", innerItem);
					// setFlags replaces all flags, so NO_HISTORY is the only one set when
					// keepHistory is false.
					if (!params.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// For a negative mode the list view is built from the loaded page and added to
					// container with the given layoutParams; context must be a BaseActivity here.
					final WeShopCommentListView layout = new WeShopCommentListView(
							context);
					layout.setLayoutParams(layoutParams);
					layout.init((BaseActivity) context, params,
							this.result);
					container.addView(layout);
				}
			} else {
				// A non-success status is passed to the error display together with its own
				// message.
				ActionLauncher.showError((Activity) context,
						this.result.status.message, this.result.status);
			}
		} else {
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.label_err_unknown), null);
		}
		// Reached on every path, so the dialog is closed after errors too.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

}
