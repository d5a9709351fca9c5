/*
 * Fetches the city list for the receiver address form and acts on the result. A failed status
 * posts CityListErrorRunnable, and an empty list posts CityListEmptyRunnable. A list with cities
 * opens a picker activity whose result ReceiverAddressResultListener handles. The progress dialog
 * is dismissed on every path, including exceptions.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopReceiverAddressAddView;

final class CityListRunnable implements Runnable {
	final AddressAddClickListener owner;

	CityListRunnable(AddressAddClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			CityListResult result = ServerApi.fetchCityList(WeShopReceiverAddressAddView.getActivity(this.owner.view), 1);

			if (!result.status.success) {
				WeShopReceiverAddressAddView.getUiHandler(
						this.owner.view).post(
						new CityListErrorRunnable(this, result));
			} else {
				if (result.hasCities) {
					Intent i = new Intent(
							WeShopReceiverAddressAddView.getActivity(this.owner.view), BaseActivity.class);
					Bundle bundle = new Bundle();
					// The picker receives the whole result under "cityListInfo" and starts at
					// level 0.
					bundle.putSerializable("cityListInfo", result);
					bundle.putInt("level", 0);
					i.putExtras(bundle);
					ActionItem aItem = new ActionItem();
					aItem.type = 200005;
					// The request code 60234 used below is the one ReceiverAddressResultListener
					// checks before reading the chosen cities.
					i.putExtra("ActionItem", aItem);
					// 返回获取详细城市的结果
					WeShopReceiverAddressAddView.getActivity(this.owner.view).startActivityForResult(
							i, 60234);
				} else {
					WeShopReceiverAddressAddView.getUiHandler(
							this.owner.view).post(
							new CityListEmptyRunnable(this));
				}
			}
			this.owner.view.progressDialog.dismiss();
		} catch (Exception e) {
			this.owner.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
