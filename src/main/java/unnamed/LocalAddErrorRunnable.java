/*
 * Posted to the UI handler when the ServerApi.saveReceiver path in SaveAddressRunnable fails, and
 * shows that status message through the add view's error display.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopReceiverAddressAddView;

final class LocalAddErrorRunnable implements Runnable {
	private SaveAddressRunnable parent;
	private ResponseStatus result;

	LocalAddErrorRunnable(SaveAddressRunnable saveaddressrunnable,
			ResponseStatus commoditydetaildata) {
		parent = saveaddressrunnable;
		result = commoditydetaildata;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(
				parent.holder.addressView,
				WeShopReceiverAddressAddView
						.getActivity(parent.holder.addressView), result.message);
	}
}
