/*
 * Fetches the receiver addresses from the server, then either fills and shows the management
 * view's list or shows an error dialog with the status message.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopReceiverAddressMgtView;

public final class LoadReceiversRunnable implements Runnable {
	private WeShopReceiverAddressMgtView view;

	public LoadReceiversRunnable(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview) {
		view = weshopreceiveraddressmgtview;
	}

	@Override
	public final void run() {
		try {
			ReceiverAddress receiveraddress = ServerApi
					.fetchReceiverAddress((Context) WeShopReceiverAddressMgtView
							.getActivity(view));
			if (receiveraddress.status.success) {
				// A successful response with no data leaves the view unchanged.
				if (receiveraddress.hasData) {
					WeShopReceiverAddressMgtView.applyReceivers(view,
							receiveraddress);
					WeShopReceiverAddressMgtView.showList(view);
				}
			} else {
				// The builder is built on the calling thread; only its show() runs on the UI
				// thread through the method reference. The neutral button gets a
				// LoadErrorDialogListener.
				WeShopReceiverAddressMgtView.getActivity(view).runOnUiThread((new AlertDialog.Builder(
						WeShopReceiverAddressMgtView.getActivity(view)))
						.setIcon(R.drawable.warning)
						.setTitle(R.string.err_internal)
						.setMessage(receiveraddress.status.message)
						.setNeutralButton(R.string.exit,
								new LoadErrorDialogListener(this))::show);
			}
		} catch (Exception exception) {
			// Any exception, including one from a null response at the status check, is only
			// printed, so the list stays as it was.
			exception.printStackTrace();
		}
	}
}
