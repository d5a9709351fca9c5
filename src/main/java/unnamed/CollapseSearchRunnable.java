/*
 * Runnable wrapper that calls WeShopShopHomeView.collapseSearch on the given view, so the collapse
 * can be posted to a handler.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopShopHomeView;

public final class CollapseSearchRunnable implements Runnable {
	private WeShopShopHomeView homeView;

	public CollapseSearchRunnable(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.collapseSearch(this.homeView);
	}
}
