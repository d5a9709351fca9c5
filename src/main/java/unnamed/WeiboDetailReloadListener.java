/*
 * A reload callback that rebuilds the detail page by calling showPage with the view and its
 * activity.
 */
package unnamed;

import cn.zhui.client2793985.view.WeiboDetailPageView;

public final class WeiboDetailReloadListener implements
		PageReloadCallback {
	
	private WeiboDetailPageView view;
	
	public WeiboDetailReloadListener(
			WeiboDetailPageView weiboDetailPageView) {
		this.view = weiboDetailPageView;
	}

	@Override
	public final void onReload() {
		WeiboDetailPageView.showPage(view, WeiboDetailPageView.getActivity(view));
	}

}
