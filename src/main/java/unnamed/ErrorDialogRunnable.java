package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.view.WeShopReceiverAddressDetailView;

/**
 * Runs on the UI thread and shows an alert holding the failed save's message, with one neutral
 * button.
 */
final class ErrorDialogRunnable implements Runnable {
	private ReceiverSaveRunnable owner;
	private CommodityDetailData result;

	ErrorDialogRunnable(ReceiverSaveRunnable receiversaverunnable,
			CommodityDetailData commoditydetaildata) {
		owner = receiversaverunnable;
		result = commoditydetaildata;
	}

	@Override
	public final void run() {
		(new AlertDialog.Builder(
				WeShopReceiverAddressDetailView.getActivity(owner.owner.view)))
				.setIcon(0x7f02009e)
				.setTitle(0x7f070028)
				.setMessage(result.message)
				.setNeutralButton(0x7f070029, new DismissDialogClickListener2(this))
				.show();
	}
}
