/*
 * Dismisses the personal center's progress dialog on the UI thread; PersonalCenterListLoader posts
 * it when a page load fails or throws.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

final class PersonalCenterDismissTask implements Runnable {
	private PersonalCenterListLoader owner;
	
	PersonalCenterDismissTask(PersonalCenterListLoader loader) {
		this.owner	= loader;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.owner.view).dismiss();
	}
}
