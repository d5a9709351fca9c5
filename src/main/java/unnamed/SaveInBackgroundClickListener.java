/*
 * Shows the detail view's progress dialog on the UI thread, then runs ReceiverSaveRunnable on a
 * new thread, which dismisses the dialog when the save ends.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopReceiverAddressDetailView;

public final class SaveInBackgroundClickListener implements
		android.view.View.OnClickListener {
	final WeShopReceiverAddressDetailView view;

	public SaveInBackgroundClickListener(WeShopReceiverAddressDetailView weshopreceiveraddressdetailview) {
		view = weshopreceiveraddressdetailview;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getProgressDialog(view).show();
		(new Thread(new ReceiverSaveRunnable(this))).start();
	}
}
