/*
 * Receives the city picker's result and copies the chosen regions into the address form. Entry 0
 * fills the province, entry 1 the city and entry 2 the district, setting both the shown name and
 * the id in the address info. Shorter lists fill only the leading levels and leave the rest
 * unchanged.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.view.WeShopReceiverAddressAddView;

/**
 * 城市回调监听
 */
public final class ReceiverAddressResultListener implements
		ActivityResultCallback {
	private WeShopReceiverAddressAddView view;

	public ReceiverAddressResultListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 60234 is the request code CityListRunnable starts the picker with. Other request codes,
		// or a result code other than 10000, are ignored.
		if (requestCode == 60234 && resultCode == 10000) {
			// 获取预设的城市数组
			WeShopReceiverAddressAddView.setPresetCities(this.view, data
					.getParcelableArrayListExtra("preCity"));
			if (WeShopReceiverAddressAddView.getPresetCities(this.view) != null
					&& WeShopReceiverAddressAddView.getPresetCities(this.view).size() > 0) {
				WeShopReceiverAddressAddView.getProvinceText(this.view).setText(
						((CityItem) WeShopReceiverAddressAddView.getPresetCities(this.view)
								.get(0)).name);
				WeShopReceiverAddressAddView.getAddressInfo(this.view).provinceId =
						((CityItem) WeShopReceiverAddressAddView.getPresetCities(this.view)
								.get(0)).id;
				// Each deeper level needs a longer list. For example, a list of two sets the
				// province and city and leaves districtId as it was, which
				// SaveAddressClickListener rejects if it is still 0.
				if (WeShopReceiverAddressAddView.getPresetCities(this.view).size() > 1) {
					WeShopReceiverAddressAddView.getCityText(this.view).setText(
							((CityItem) WeShopReceiverAddressAddView.getPresetCities(
									this.view).get(1)).name);
					WeShopReceiverAddressAddView.getAddressInfo(this.view).cityId =
							((CityItem) WeShopReceiverAddressAddView.getPresetCities(
									this.view).get(1)).id;
					if (WeShopReceiverAddressAddView.getPresetCities(this.view).size() > 2) {
						WeShopReceiverAddressAddView.getDistrictText(this.view).setText(
								((CityItem) WeShopReceiverAddressAddView.getPresetCities(
										this.view).get(2)).name);
						WeShopReceiverAddressAddView.getAddressInfo(this.view).districtId =
								((CityItem) WeShopReceiverAddressAddView.getPresetCities(
										this.view).get(2)).id;
					}
				}
			}
		}
	}
}
