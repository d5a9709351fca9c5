/*
 * Fetches a page for an ActionItem on a background thread, then either starts BaseActivity with
 * the result or builds a detail view inside a given container. The constructor shows a
 * LoadingDialog at once. doInBackground calls fetchContent off the main thread. onPostExecute runs
 * back on the main thread: it opens the fetched HtmlPageInfo or shows an error, then dismisses the
 * dialog. The sign of openMode chooses between starting an activity and embedding a view, and
 * actionItem.viewType chooses both the fetch arguments and the embedded view class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.component.LayoutRelative;
import cn.zhui.client2793985.view.CommodityDetailPageView;
import cn.zhui.client2793985.view.ContentShowView;
import cn.zhui.client2793985.view.PersonDetailPageView;
import cn.zhui.client2793985.view.WeiboDetailPageView;

public final class ContentOpenTask extends AsyncTask {

	private HtmlPageInfo pageInfo;
	private Intent intent;
	private Context context;
	private ActionItem actionItem;
	/**
	 * Zero starts BaseActivity, 1 starts it for a result, and any negative value embeds a view in
	 * container instead.
	 */
	private int openMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;
	/**
	 * Appended to actionItem.params in every fetch call.
	 */
	private String paramSuffix;

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchContent();
	}

	@Override
	protected final void onPostExecute(Object o) {
		// Null means the fetch threw or produced no page, which ends in the load_failed error
		// below.
		pageInfo = (HtmlPageInfo) o;
		if (pageInfo != null) {
			if (pageInfo.status.success) {
				if (openMode >= 0) {
					this.intent = new Intent(context,
							cn.zhui.client2793985.BaseActivity.class);

					// The page, the action item, its zid, actionId, sourceId and params, and the
					// innerItem all reach BaseActivity as extras.
					this.intent.putExtra("HtmlPageInfo", this.pageInfo);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					intent.putExtra("ActionParam", this.actionItem.params);
					intent.putExtra("InnerItem", this.innerItem);
					// FLAG_ACTIVITY_NO_HISTORY keeps the new activity out of the back stack once
					// the user leaves it.
					if (!this.actionItem.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 1 calls startActivityForResult with request code 60234, which needs
					// context to be an Activity.
					if (openMode == 0) {
						this.context.startActivity(this.intent);
					} else if (openMode == 1) {
						((Activity) this.context).startActivityForResult(
								this.intent, 60234);
					}
				} else {

					ContentShowView cContentShowView;
					CommodityDetailPageView cCommodityDetailPageView;
					PersonDetailPageView cPersonDetailPageView;
					WeiboDetailPageView cWeiboDetailPageView;
					// viewType 2, 3 and 301 get their own detail views, and every other value
					// falls back to ContentShowView. Each init casts context to BaseActivity.
					switch (actionItem.viewType) {
					default:
						cContentShowView = new ContentShowView(context);
						cContentShowView.setLayoutParams(layoutParams);

						cContentShowView.init((BaseActivity) context,
								actionItem, pageInfo);
						container.addView(cContentShowView);
						break;
					case 2:
						cCommodityDetailPageView = new CommodityDetailPageView(
								context);
						cCommodityDetailPageView.setLayoutParams(layoutParams);

						cCommodityDetailPageView.init((BaseActivity) context,
								actionItem, pageInfo);
						container.addView(cCommodityDetailPageView);
						break;
					case 3:
						cWeiboDetailPageView = new WeiboDetailPageView(context);
						cWeiboDetailPageView.setLayoutParams(layoutParams);

						cWeiboDetailPageView.init((BaseActivity) context,
								actionItem, pageInfo);
						container.addView(cWeiboDetailPageView);
						break;
					case 301:
						cPersonDetailPageView = new PersonDetailPageView(
								context);
						cPersonDetailPageView.setLayoutParams(layoutParams);

						cPersonDetailPageView.init((BaseActivity) context,
								actionItem, pageInfo);
						container.addView(cPersonDetailPageView);
						break;
					}
				}
			} else {
				ActionLauncher.showError((Activity) context, pageInfo.status.message,
						this.pageInfo.status);
			}
		} else {
			ActionLauncher.showError((Activity) this.context,
					this.context.getString(R.string.load_failed), null);
		}

		// Runs after success and after both error paths, closing the dialog the constructor
		// showed.
		this.dialog.dismiss();
		super.onPostExecute(o);
	}

	public ContentOpenTask(Context context, ActionItem item,
			String paramSuffix, int openMode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = item;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.paramSuffix = paramSuffix;

		// Because the dialog is shown here, the task must be constructed on the main thread,
		// before execute is called.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	/**
	 * Any exception is printed and swallowed, which leaves pageInfo null for a fresh task, so
	 * onPostExecute reports load_failed.
	 */
	private HtmlPageInfo fetchContent() {
		try {
			DisplayMetrics dMetrics;
			int width;
			switch (actionItem.viewType) {
			// Types 2, 3 and 301 make the same call, with an empty source id, a fixed 200 and true
			// as the last argument.
			case 2:
				pageInfo = ServerApi.fetchPage(context, actionItem.zid, actionItem.actionId,
						"", this.actionItem.params + this.paramSuffix, 1, 0, "", "",
						200, actionItem, true);
				break;
			case 3:
			case 301:
				pageInfo = ServerApi.fetchPage(context, actionItem.zid, actionItem.actionId, "",
						actionItem.params + this.paramSuffix, 1, 0, "", "", 200,
						actionItem, true);

				break;
			default:
				dMetrics = new DisplayMetrics();
				((Activity) context).getWindowManager().getDefaultDisplay()
						.getMetrics(dMetrics);
				// For example, a 720-pixel-wide display sends 680. Only a 40-pixel display gives 0
				// and falls back to 280.
				width = dMetrics.widthPixels - 40;
				if (width == 0) {
					width = 280;
				}
				// Mode 0 is Context.MODE_PRIVATE, and a missing NoOptimize key reads as 0.
				SharedPreferences p = context.getSharedPreferences("htmlshow",
						0);
				int noOptimize = p.getInt("NoOptimize", 0);

				pageInfo = ServerApi.fetchPage(context, actionItem.zid, actionItem.actionId,
						this.actionItem.sourceId, this.actionItem.params + this.paramSuffix,
						1, noOptimize, "", "", width, actionItem, false);
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return pageInfo;

	}
}
