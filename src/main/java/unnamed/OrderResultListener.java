/*
 * Receives activity results for the order screen. It acts only when request 60234 returns result
 * 10002 or 10003 with a ReceiverInfo extra. It then shows the receiver views, hides the
 * no-receiver view, and fills in name, phone and address. It also stores the receiver's id and
 * info on the order.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.view.WeShopOrderSubmitView;

public final class OrderResultListener implements ActivityResultCallback {
	final WeShopOrderSubmitView view;
	
	public OrderResultListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003))) {
			// When the extra is absent, getSerializableExtra gives null and the screen is left
			// unchanged.
			ReceiverInfo ri	= (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			if (ri != null) {
                WeShopOrderSubmitView.getReceiverLayout(this.view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverNameView(this.view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverPhoneView(this.view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverAddressView(this.view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getNoReceiverView(this.view).setVisibility(View.GONE);

                WeShopOrderSubmitView.getReceiverNameView(this.view).setText(ri.receiverName);
                WeShopOrderSubmitView.getReceiverPhoneView(this.view).setText(ri.mobileNumber);
                WeShopOrderSubmitView.getReceiverAddressView(this.view).setText(ri.fullAddress);

                WeShopOrderSubmitView.setReceiverId(this.view, ri.id);
                WeShopOrderSubmitView.getOrder(this.view).receiver = ri;
               
                // Re-prices only on a new district: with region 5 stored, district 5 does nothing
                // more, while district 7 stores 7 and starts OrderDataLoader.
                if ((WeShopOrderSubmitView.getRegionId(this.view) != ri.districtId)) {
	                WeShopOrderSubmitView.setRegionId(this.view, ri.districtId);
		            new Thread(new OrderDataLoader(this)).start();
                }
            }
		}
	}
}
