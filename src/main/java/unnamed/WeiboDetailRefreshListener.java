/*
 * A load callback that, on resume, asks the view's activity to show the current page's content.
 */
package unnamed;

import cn.zhui.client2793985.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener 
	   implements LoadCallback {
	
	private WeiboDetailPageView view;
	
	public WeiboDetailRefreshListener(
			WeiboDetailPageView weiboDetailPageView) {
		this.view = weiboDetailPageView;
	}

	@Override
	public final void onResume() {
		WeiboDetailPageView.getActivity(view).showContent(WeiboDetailPageView.getPage(view));
	}

}
