/*
 * Fetches the next page of the detail view's list on a worker thread and hands the outcome to the
 * view's handler: a failed status goes to WeiboDetailPageResultRunnable, and success goes to
 * WeiboDetailPageUpdater, which appends the items.
 */
package unnamed;

import cn.zhui.client2793985.view.WeiboDetailPageView;

public final class WeiboDetailPageLoader implements
		Runnable {
	
	final WeiboDetailPageView view;
	
	
	public WeiboDetailPageLoader(
			WeiboDetailPageView weiboDetailPageView) {
		this.view = weiboDetailPageView;
	}


	@Override
	public final void run() {
		try {
			// Tab 1 fetches the next repost page and tab 2 the next comment page. Any other mode skips the fetch.
			switch (WeiboDetailPageView.getCurrentTab(view)) {
				case 1:
					WeiboDetailPageView.setResult(view, 
							ServerApi.fetchPostList(WeiboDetailPageView.getActivity(view), 
									WeiboDetailPageView.getUserId(view), WeiboDetailPageView.getPageCount(view), false));
					break;
	
				case 2:
					WeiboDetailPageView.setResult(view, 
							ServerApi.fetchPostList(WeiboDetailPageView.getActivity(view), 
									WeiboDetailPageView.getUserId(view), WeiboDetailPageView.getPageNumber(view), true));
					break;
			}
			
			// Checks the loader's stored result, so on any other tab it reads whatever result is
			// already there.
			if (!WeiboDetailPageView.getLoader(view).result.success) {
				ResponseStatus result = WeiboDetailPageView.getLoader(view).result;
				WeiboDetailPageView.getHandler(view).post(new WeiboDetailPageResultRunnable(this, result));
				WeiboDetailPageView.getProgressDialog(view).dismiss();
			} else {
				WeiboDetailPageView.getHandler(view).post(new WeiboDetailPageUpdater(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeiboDetailPageView.getProgressDialog(view).dismiss();
		}
	}

}
