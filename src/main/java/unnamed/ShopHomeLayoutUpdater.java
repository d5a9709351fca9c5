/*
 * Sets the shop home's content layout to the RelativeLayout params captured at construction each
 * time it runs.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2793985.view.WeShopShopHomeView;

public final class ShopHomeLayoutUpdater implements Runnable {
	private WeShopShopHomeView view;
	private RelativeLayout.LayoutParams params;
	
	public ShopHomeLayoutUpdater(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
		this.view	= view;
		this.params	= params;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getContentLayout(this.view).setLayoutParams(this.params);
	}
}
