/*
 * Runs on the UI handler after CityListEmptyRunnable and shows the city_list_empty string as an
 * error, reaching the address view through the chain's owner fields.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopReceiverAddressAddView;

final class CityListToastRunnable implements Runnable {
	private CityListEmptyRunnable step;

	CityListToastRunnable(CityListEmptyRunnable step) {
		this.step = step;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(
				this.step.loader.owner.view, WeShopReceiverAddressAddView.getActivity(this.step.loader.owner.view),this.step.loader.owner.view
						.getResources().getString(R.string.city_list_empty));
	}
}
