/*
 * Shows a failed paging status on the handler's thread through the page view's showResult, as
 * WeiboDetailLoadResultRunnable does for the first load.
 */
package unnamed;

import cn.zhui.client2793985.view.WeiboDetailPageView;

final class WeiboDetailPageResultRunnable implements Runnable {

	private WeiboDetailPageLoader loader;
	private ResponseStatus result;
	
	WeiboDetailPageResultRunnable(
			WeiboDetailPageLoader weiboDetailPageLoader,
			ResponseStatus result) {
		this.loader = weiboDetailPageLoader;
		this.result = result;
	}

	@Override
	public final void run() {
		loader.view.showResult(WeiboDetailPageView.getActivity(loader.view), result);
	}

}
