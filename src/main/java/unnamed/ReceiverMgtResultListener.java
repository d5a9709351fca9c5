/*
 * Reloads the receiver management view when a screen started with request code 0xeb4a returns
 * result 10003, which ReceiverSaveRunnable and SaveAddressRunnable set after successful saves.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtResultListener implements
		ActivityResultCallback {
	private WeShopReceiverAddressMgtView view;
	public ReceiverMgtResultListener(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview) {
		view = weshopreceiveraddressmgtview;
	}

	@Override
	public final void onActivityResult(int i, int j, Intent intent) {
		if (i == 0xeb4a && j == 10003) {
			WeShopReceiverAddressMgtView.reload(view);
		}
	}
}
