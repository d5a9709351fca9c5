/*
 * Carries a failed page-load status to the handler's thread, where the page view displays it
 * through showResult with its activity.
 */
package unnamed;

import cn.zhui.client2793985.view.WeiboDetailPageView;

final class WeiboDetailLoadResultRunnable implements Runnable {

	private WeiboDetailLoadTask parent;
	private ResponseStatus result;
	
	WeiboDetailLoadResultRunnable(
			WeiboDetailLoadTask weiboDetailLoadTask,
			ResponseStatus result) {
		this.parent = weiboDetailLoadTask;
		this.result = result;
	}

	@Override
	public final void run() {
		parent.view.showResult(WeiboDetailPageView.getActivity(parent.view), result);
	}

}
