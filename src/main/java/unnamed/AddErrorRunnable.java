/*
 * Carries a failed add-address response from the background save to the UI handler, then shows
 * that response's status message through the add view's error display.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopReceiverAddressAddView;

final class AddErrorRunnable implements Runnable {
	private SaveAddressRunnable parent;
	private ReceiverAddResponse response;

	AddErrorRunnable(SaveAddressRunnable saveaddressrunnable,
			ReceiverAddResponse receiveraddresponse) {
		parent = saveaddressrunnable;
		response = receiveraddresponse;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(
				parent.holder.addressView,
				WeShopReceiverAddressAddView
						.getActivity(parent.holder.addressView),
				response.status.message);
	}
}
