/*
 * Shows a warning dialog with a failed save's status message; ReceiverSaveRunnable posts it to the
 * UI handler after ServerApi.saveReceiver reports failure.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopReceiverAddressDetailView;

final class ErrorDialogRunnable implements Runnable {
	private ReceiverSaveRunnable owner;
	private ResponseStatus result;

	ErrorDialogRunnable(ReceiverSaveRunnable receiversaverunnable,
			ResponseStatus commoditydetaildata) {
		owner = receiversaverunnable;
		result = commoditydetaildata;
	}

	/**
	 * The activity is reached through owner.owner.view, the detail view held by
	 * SaveInBackgroundClickListener.
	 */
	@Override
	public final void run() {
		(new AlertDialog.Builder(
				WeShopReceiverAddressDetailView.getActivity(owner.owner.view)))
				.setIcon(R.drawable.warning)
				.setTitle(R.string.err_internal)
				.setMessage(result.message)
				.setNeutralButton(R.string.exit, new SaveErrorDismissListener(this))
				.show();
	}
}
