/*
 * Shows the failed city list response's status message as an error on the receiver address view;
 * CityListRunnable posts it to the UI handler.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopReceiverAddressAddView;

final class CityListErrorRunnable implements Runnable {
	private CityListRunnable loader;
	private CityListResult result;

	CityListErrorRunnable(CityListRunnable loader, CityListResult result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(this.loader.owner.view, WeShopReceiverAddressAddView.getActivity(this.loader.owner.view),
				this.result.status.message);
	}
}
