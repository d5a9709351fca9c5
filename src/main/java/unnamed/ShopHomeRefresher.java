package unnamed;

import cn.zhui.client2793985.view.WeShopShopHomeView;

/**
 * Calls WeShopShopHomeView.refreshData for the view captured at construction each time it runs.
 */
public final class ShopHomeRefresher implements Runnable {
	private WeShopShopHomeView view;
	
	public ShopHomeRefresher(WeShopShopHomeView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		WeShopShopHomeView.refreshData(this.view);		
	}
}
