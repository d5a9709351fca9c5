/*
 * Does the same as PersonalCenterRefresher: calls WeShopPersonalCenterView.refreshData for its
 * stored view each time it runs.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

public final class PersonalCenterReloader implements Runnable {
	private WeShopPersonalCenterView view;
	
	public PersonalCenterReloader(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.refreshData(this.view);
	}
}
