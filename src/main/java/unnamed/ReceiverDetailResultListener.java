package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.view.WeShopReceiverAddressDetailView;

/**
 * Refreshes the detail view's fields after the edit screen returns.
 */
public final class ReceiverDetailResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressDetailView view;

	public ReceiverDetailResultListener(WeShopReceiverAddressDetailView weshopreceiveraddressdetailview) {
		view = weshopreceiveraddressdetailview;
	}

	@Override
	public final void onActivityResult(int i, int j, Intent intent) {
		// Only request 0xeb4a with result 10001 carries a ReceiverInfo here; any other pair is
		// ignored.
		if (i == 0xeb4a && j == 10001) {
			ReceiverInfo receiverinfo = (ReceiverInfo) intent
					.getSerializableExtra("ReceiverInfo");
			// The returned ReceiverInfo replaces the view's copy before the fields are filled from
			// it.
			WeShopReceiverAddressDetailView.setReceiverInfo(view, receiverinfo);
			WeShopReceiverAddressDetailView.getActivity(view).setResult(10003);
			// the full address holds province, city, district and street separated by spaces
			String as[] = receiverinfo.fullAddress.split(" ", 4);
			// Indexes 0 to 3 need at least four space-separated parts. The fourth part keeps the
			// rest, so "P C D Main St" shows "Main St".
			WeShopReceiverAddressDetailView.getProvinceView(view).setText(as[0]);
			WeShopReceiverAddressDetailView.getCityView(view).setText(as[1]);
			WeShopReceiverAddressDetailView.getDistrictView(view).setText(as[2]);
			WeShopReceiverAddressDetailView.getStreetView(view).setText(as[3]);
			WeShopReceiverAddressDetailView.getNameView(view).setText(
					receiverinfo.receiverName);
			WeShopReceiverAddressDetailView.getMobileView(view).setText(
					receiverinfo.mobileNumber);
			WeShopReceiverAddressDetailView.getPostCodeView(view).setText(
					receiverinfo.postCode);
		}
	}
}
