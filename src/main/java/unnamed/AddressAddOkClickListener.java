/*
 * A dialog button listener whose click handler has an empty body; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopReceiverAddressAddView;

public final class AddressAddOkClickListener implements
		android.content.DialogInterface.OnClickListener {
	public AddressAddOkClickListener(WeShopReceiverAddressAddView weshopreceiveraddressaddview) {
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
