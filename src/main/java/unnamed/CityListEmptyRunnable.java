/*
 * Posts a CityListToastRunnable to the address view's UI handler, which then shows the empty city
 * list message.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopReceiverAddressAddView;

final class CityListEmptyRunnable implements Runnable {
	final CityListRunnable loader;

	CityListEmptyRunnable(CityListRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getUiHandler(
				this.loader.owner.view).post(
				new CityListToastRunnable(this));
	}
}
