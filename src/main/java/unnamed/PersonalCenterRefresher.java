/*
 * Calls WeShopPersonalCenterView.refreshData for the view captured at construction each time it
 * runs, and does nothing else.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

public final class PersonalCenterRefresher implements Runnable {
	private WeShopPersonalCenterView view;
	
	public PersonalCenterRefresher(WeShopPersonalCenterView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		WeShopPersonalCenterView.refreshData(this.view);
	}
}
