/*
 * Saves the detail view's receiver through ServerApi on the worker thread started by
 * SaveInBackgroundClickListener, then finishes the activity with result 10003 or posts an
 * ErrorDialogRunnable to the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.view.WeShopReceiverAddressDetailView;

final class ReceiverSaveRunnable implements Runnable {
	final SaveInBackgroundClickListener owner;

	ReceiverSaveRunnable(SaveInBackgroundClickListener saveinbackgroundclicklistener) {
		owner = saveinbackgroundclicklistener;
	}

	@Override
	public final void run() {
		// The receiver is marked default before every save, so this path always sends it as the
		// default address.
		WeShopReceiverAddressDetailView.getReceiverInfo(owner.view).isDefault = true;
		try {
			ResponseStatus commoditydetaildata = ServerApi
					.saveReceiver(WeShopReceiverAddressDetailView
							.getActivity(owner.view),
							WeShopReceiverAddressDetailView
									.getReceiverInfo(owner.view));
			if (!commoditydetaildata.success) {
				WeShopReceiverAddressDetailView.getHandler(owner.view).post(
						new ErrorDialogRunnable(this, commoditydetaildata));
			} else {
				Intent intent = new Intent();
				WeShopReceiverAddressDetailView.getActivity(owner.view)
						.setResult(10003, intent);
				WeShopReceiverAddressDetailView.getActivity(owner.view)
						.finish();
			}
			// The progress dialog is dismissed after success, after a failed status and, in the
			// catch, after an exception.
			WeShopReceiverAddressDetailView.getProgressDialog(owner.view)
					.dismiss();
		} catch (Exception exception) {
			WeShopReceiverAddressDetailView.getProgressDialog(owner.view)
					.dismiss();
			exception.printStackTrace();
		}
	}
}
