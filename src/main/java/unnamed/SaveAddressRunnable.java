/*
 * Saves a new receiver address from the add view on a background thread, by one of two paths
 * chosen by isServerMode. When that is false it builds a WsReceiverAdd request URL by hand, sends
 * it through HttpClient and parses a ReceiverAddResponse; when true it calls
 * ServerApi.saveReceiver. Success finishes the activity with the ReceiverInfo attached, failure
 * posts an error runnable to the UI handler, and the progress dialog is dismissed on both paths
 * and in the catch.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class SaveAddressRunnable implements Runnable {
	final SaveAddressClickListener holder;

	SaveAddressRunnable(SaveAddressClickListener saveaddressclicklistener) {
		holder = saveaddressclicklistener;
	}

	@Override
	public final void run() {
		try {
			if (!WeShopReceiverAddressAddView.isServerMode(holder.addressView)) {
				BaseActivity baseactivity = WeShopReceiverAddressAddView
						.getActivity(holder.addressView);
				ReceiverInfo receiverinfo = WeShopReceiverAddressAddView
						.getAddressInfo(holder.addressView);
				// The text fields pass through URLEncoder; the ids and the flag are appended as
				// they stand.
				String s = (new StringBuilder(String.valueOf(UrlConfig
						.getBaseUrl(baseactivity, ""))))
						.append("/weshop/user/WsReceiverAdd.")
						.append(UrlConfig.extension)
						.append("?Province=")
						.append(receiverinfo.provinceId)
						.append("&City=")
						.append(receiverinfo.cityId)
						.append("&District=")
						.append(receiverinfo.districtId)
						.append("&postCode=")
						.append(URLEncoder.encode(receiverinfo.postCode))
						.append("&address=")
						.append(URLEncoder.encode(receiverinfo.address))
						.append("&receiverName=")
						.append(URLEncoder.encode(receiverinfo.receiverName))
						.append("&mobileNumber=")
						.append(URLEncoder.encode(receiverinfo.mobileNumber))
						.append("&areaCode=")
						.append(URLEncoder.encode(receiverinfo.areaCode))
						.append("&phoneNumber=")
						.append(URLEncoder.encode(receiverinfo.phoneNumber))
						.append("&phoneExt=")
						.append(URLEncoder.encode(receiverinfo.phoneExt))
						.append("&IsDefault=").append(receiverinfo.isDefault)
						.append(UrlConfig.getCommonParams(baseactivity))
						.toString();
				// For example provinceId 1, cityId 2 and receiverName "A B" give
				// "?Province=1&City=2" and "&receiverName=A+B", since URLEncoder turns spaces into
				// plus signs; a null text field makes encode throw and ends in the catch.
				ReceiverAddResponse receiveraddresponse = new ReceiverAddResponse(
						HttpClient.request(baseactivity, s, 0, true, false));
				if (receiveraddresponse.status.success) {
					Intent intent = new Intent();
					// The server-assigned id from the response is stored on the ReceiverInfo
					// before it is attached, so the caller gets the saved record's id.
					WeShopReceiverAddressAddView.getAddressInfo(
							holder.addressView).id = receiveraddresponse.id;
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView
							.getAddressInfo(holder.addressView));
					// Result 10003 here differs from the 10001 of the other path;
					// ReceiverMgtResultListener reloads on 10003, while
					// ReceiverDetailResultListener copies the address back on 10001.
					WeShopReceiverAddressAddView.getActivity(holder.addressView)
							.setResult(10003, intent);
					WeShopReceiverAddressAddView.getActivity(holder.addressView)
							.finish();
				} else {
					WeShopReceiverAddressAddView.getUiHandler(holder.addressView)
							.post(new AddErrorRunnable(this,
									receiveraddresponse));
				}
			} else {
				ResponseStatus commoditydetaildata = ServerApi
						.saveReceiver(WeShopReceiverAddressAddView
								.getActivity(holder.addressView),
								WeShopReceiverAddressAddView
										.getAddressInfo(holder.addressView));
				if (commoditydetaildata.success) {
					Intent intent1 = new Intent();
					intent1.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView
									.getAddressInfo(holder.addressView));
					WeShopReceiverAddressAddView.getActivity(holder.addressView)
							.setResult(10001, intent1);
					WeShopReceiverAddressAddView.getActivity(holder.addressView)
							.finish();
				} else {
					WeShopReceiverAddressAddView.getUiHandler(holder.addressView)
							.post(new LocalAddErrorRunnable(this,
									commoditydetaildata));
				}
			}
			holder.addressView.progressDialog.dismiss();
		} catch (Exception exception) {
			holder.addressView.progressDialog.dismiss();
			exception.printStackTrace();
		}
	}
}
