/*
 * Loads the detail page on a worker thread behind the view's loading flag. It fetches the page and
 * then either shows it by id or posts the failure status to the handler. On an exception it clears
 * the flag, dismisses the progress dialog and posts an error dialog offering retry or exit.
 */
package unnamed;

import cn.zhui.client2793985.view.WeiboDetailPageView;

public final class WeiboDetailLoadTask implements Runnable {

	final WeiboDetailPageView view;
	
	public WeiboDetailLoadTask(
			WeiboDetailPageView weiboDetailPageView) {
		this.view = weiboDetailPageView;
	}

	@Override
	public final void run() {
		// While a load is in progress, this run returns without doing anything.
		if (!WeiboDetailPageView.isLoading(view)) {
			WeiboDetailPageView.setLoading(view, true);
			ServerApi.log("ZhuiDebug", "StartLoadingHtml");
			try {
				WeiboDetailPageView.setHtml(view, (ServerApi.fetchPage(WeiboDetailPageView.getActivity(view), 
								WeiboDetailPageView.getParams(view).zid, 
								WeiboDetailPageView.getParams(view).actionId, "", 
								WeiboDetailPageView.getParams(view).params, 1, 0, 
								"", "", 200, 
								WeiboDetailPageView.getParams(view), true)));
				ServerApi.log("ZhuiDebug", "EndLoadingHtml");
				
				// The status is read from the page just stored by setHtml, so it reflects this
				// fetch.
				if (!WeiboDetailPageView.getPage(view).status.success) {
					ResponseStatus result = WeiboDetailPageView.getPage(view).status;
					WeiboDetailPageView.getHandler(view).post(new WeiboDetailLoadResultRunnable(this, result));
				} else {
					WeiboDetailPageView.showPageById(view, WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getPage(view).weibo);
					WeiboDetailPageView.setLoading(view, false);
					WeiboDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				WeiboDetailPageView.setLoading(view, false);
				WeiboDetailPageView.getProgressDialog(view).dismiss();
				WeiboDetailPageView.getHandler(view).post(new WeiboDetailErrorDialog(this, e));
			}
		}
	}

}
