/*
 * Loads the first page of a list for an ActionItem on a background thread and, back on the UI
 * thread, either opens an activity for it or builds a list view inside a given container. The
 * constructor shows a loading dialog at once, doInBackground calls loadList, and onPostExecute
 * reads the stored result, picks the outcome by mode and action type, reports failures through
 * ActionLauncher.showError, and dismisses the dialog on every path. The context is cast to
 * Activity, and to BaseActivity for the embedded views bound to it, so it must be one.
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
import cn.zhui.client2793985.view.CListFullView;
import cn.zhui.client2793985.view.CListGMapView;
import cn.zhui.client2793985.view.CListGalleryView;
import cn.zhui.client2793985.view.CListGridImgTxtView;
import cn.zhui.client2793985.view.CListGridView;
import cn.zhui.client2793985.view.CListMapView;
import cn.zhui.client2793985.view.CListView;
import cn.zhui.client2793985.view.CShakeView;

public final class ListLoadTask extends AsyncTask {
	private Context context;
	private ActionItem action;
	private LoadingDialog progressDialog;
	/**
	 * mode 0 starts an activity, 1 starts one for a result, and any negative value embeds a view
	 * in container.
	 */
	private int mode;
	private Intent intent;
	private InnerItem innerItem;
	private ItemListResult result;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private String param;

	public ListLoadTask(Context context, ActionItem action, String param,
			int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.param = param;
		// Shown as soon as the task is built, before execute is called; onPostExecute dismisses
		// it.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private ItemListResult loadList() {
		try {
			// Always asks for page 1; any exception is only printed, leaving result null so
			// onPostExecute reports a server error.
			result = ServerApi.loadList(context, action, param, 1,
					0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	protected final void onPostExecute(Object itemListResult) {
		ItemListResult itemListResult_ = (ItemListResult) itemListResult;
		// Reads the field set in the background rather than the parameter; both refer to the same
		// object returned by loadList.
		if (result != null) {
			// Success needs both the status flag and at least one entry in items or subItems;
			// otherwise the server's message is shown.
			if (result.status.success
					&& (result.items.size() > 0 || result.subItems.size() > 0)) {
				if (mode >= 0) {
					// Only a commercial style with action type 10 and price style "2" opens the
					// map activity; every other case opens BaseActivity.
					if (context.getString(R.string.style_isCommercial).equals(
							"1")
							&& action.type == 10
							&& context
									.getString(R.string.price_style)
									.equals("2"))
						intent = new Intent(context, CListGMapView.class);
					else
						intent = new Intent(context, BaseActivity.class);

					intent.putExtra("ListInfo", result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.params);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the opened activity is left out of the back stack.
					if (!action.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// A mode above 1 builds the intent but starts nothing.
					if (mode == 0)
						context.startActivity(intent);
					else if (mode == 1) {
						Activity activity = (Activity) context;
						// The result comes back to this activity's onActivityResult under request
						// code 60234.
						activity.startActivityForResult(intent, 60234);
					}
				} else {
					// Embeds a view chosen by action.type; types 5, 6 and any unlisted type all
					// get a CListView.
					switch (action.type) {
					case 1:
						CListGridView listGridView = new CListGridView(context);
						listGridView.setLayoutParams(layoutParams);
						listGridView.bind((BaseActivity) context, action,
								result);
						container.addView(listGridView);
						break;

					case 2:
						CListGalleryView listGalleryView = new CListGalleryView(
								context);
						listGalleryView.setLayoutParams(layoutParams);
						listGalleryView.bind((BaseActivity) context, action,
								result);
						container.addView(listGalleryView);
						break;

					case 3:
						CListGridImgTxtView listGridImgTxtView = new CListGridImgTxtView(
								context);
						listGridImgTxtView.setLayoutParams(layoutParams);
						listGridImgTxtView.bind((BaseActivity) context,
								action, result);
						container.addView(listGridImgTxtView);
						break;

					case 4:
						CListFullView listFullView = new CListFullView(context);
						listFullView.setLayoutParams(layoutParams);
						listFullView.bind((BaseActivity) context, action,
								result);
						container.addView(listFullView);
						break;

					case 5:
						CListView listSmall = new CListView(context);
						listSmall.setLayoutParams(layoutParams);
						listSmall.bind((BaseActivity) context, action, result);
						container.addView(listSmall);
						break;

					case 6:
						CListView listNoImagine = new CListView(context);
						listNoImagine.setLayoutParams(layoutParams);
						listNoImagine.bind((BaseActivity) context, action,
								result);
						container.addView(listNoImagine);
						break;

					// Map type: a commercial style with price style "2" opens the map activity
					// instead of embedding, other commercial styles embed a CListMapView bound
					// without the action, and non-commercial styles fall back to a CListView.
					case 10: // 地图
						if (context.getString(R.string.style_isCommercial)
								.equals("1")) {
							if (context
									.getString(R.string.price_style)
									.equals("2")) {
								Intent mapIntent = new Intent(context, CListGMapView.class);
								mapIntent.putExtra("ListInfo", result);
								mapIntent.putExtra("ActionItem", action);
								mapIntent.putExtra("ZID", action.zid);
								mapIntent.putExtra("ActionID", action.actionId);
								mapIntent.putExtra("SourceID", action.sourceId);
								mapIntent.putExtra("ActionParam", action.params);
								mapIntent.putExtra("InnerItem", innerItem);
								context.startActivity(mapIntent);
							} else {
								CListMapView listMap = new CListMapView(context);
								listMap.setLayoutParams(layoutParams);
								listMap.bind((BaseActivity) context, result);
								container.addView(listMap);
							}
						} else {
							CListView listTxt = new CListView(context);
							listTxt.setLayoutParams(layoutParams);
							listTxt.bind((BaseActivity) context, action,
									result);
							container.addView(listTxt);
						}
						break;

					// Types 11, 12, 18 and 19 all embed a CShakeView, bound to the action only and
					// not to the loaded result.
					case 11:
						CShakeView tabConponent = new CShakeView(context);
						tabConponent.setLayoutParams(layoutParams);
						tabConponent.bind((BaseActivity) context,
								action);
						container.addView(tabConponent);
						break;
					case 12:
						CShakeView tabConponent2 = new CShakeView(context);
						tabConponent2.setLayoutParams(layoutParams);
						tabConponent2.bind((BaseActivity) context,
								action);
						container.addView(tabConponent2);
						break;
					case 18:
						CShakeView newsConponent = new CShakeView(
								context);
						newsConponent.setLayoutParams(layoutParams);
						newsConponent.bind((BaseActivity) context,
								action);
						container.addView(newsConponent);
						break;
					case 19:
						CShakeView merConponent = new CShakeView(context);
						merConponent.setLayoutParams(layoutParams);
						merConponent.bind((BaseActivity) context,
								action);
						container.addView(merConponent);
						break;

					default:
						CListView listNoImagine2 = new CListView(context);
						listNoImagine2.setLayoutParams(layoutParams);
						listNoImagine2.bind((BaseActivity) context, action,
								result);
						container.addView(listNoImagine2);
						break;
					}
				}
			}
			// error toast
			else
				ActionLauncher.showError((Activity) context,
						result.status.message, result.status);
		}
		// no result from the server
		else
			ActionLauncher.showError((Activity) context, context
					.getString(R.string.server_time_error), null);
		// Runs after every branch, including both error paths.
		progressDialog.dismiss();
		super.onPostExecute(itemListResult_);
	}

	/**
	 * Runs on a worker thread; the arguments passed to execute are ignored.
	 */
	@Override
	protected Object doInBackground(Object[] params) {
		return loadList();
	}
}
