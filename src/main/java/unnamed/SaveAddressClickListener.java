/*
 * Validates the receiver address form when save is tapped. If every check passes, it fills the
 * address info and starts saving on a new thread. Checks run in a fixed order: region ids, detail
 * address, name, mobile, zip. The first empty one shows a toast and returns, so later fields are
 * not copied, while fields that passed are already stored in the address info.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopReceiverAddressAddView;

/**
 * 收货人信息保存事件监听
 */
public final class SaveAddressClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView addressView;

	public SaveAddressClickListener(WeShopReceiverAddressAddView view) {
		this.addressView = view;
	}

	@Override
	public final void onClick(View v) {
		// 检查用户填写的信息

		// 没有选择地址
		if (0 == WeShopReceiverAddressAddView.getAddressInfo(this.addressView).provinceId 
				|| 0 == WeShopReceiverAddressAddView.getAddressInfo(this.addressView).cityId 
				|| 0 == WeShopReceiverAddressAddView.getAddressInfo(this.addressView).districtId) {
			// A zero id means that region level was never picked, and all three levels are
			// required. The toast duration 0 is Toast.LENGTH_SHORT.
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressView),
					R.string.address_region_empty, 0)
					.show();
			return;
		}

		// 没有输入详细地址
		if (0 == WeShopReceiverAddressAddView.getAddressEdit(this.addressView).getText()
				.length()) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressView),
					R.string.address_detail_empty, 0)
					.show();
			return;
		}
		// Only a non-empty text length is required; the detail address is stored as typed.
		WeShopReceiverAddressAddView.getAddressInfo(this.addressView).address =
				WeShopReceiverAddressAddView.getAddressEdit(this.addressView).getText()
						.toString();

		// 没有输入收货姓名
		if (0 == WeShopReceiverAddressAddView.getNameEdit(this.addressView).getText()
				.length()) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressView),
					R.string.address_name_empty, 0)
					.show();
			return;
		}
		WeShopReceiverAddressAddView.getAddressInfo(this.addressView).receiverName =
				WeShopReceiverAddressAddView.getNameEdit(this.addressView).getText()
						.toString();

		// 没有输入手机号码
		if (0 == WeShopReceiverAddressAddView.getMobileEdit(this.addressView).getText()
				.length()) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressView),
					R.string.address_mobile_empty, 0)
					.show();
			return;
		}

		WeShopReceiverAddressAddView.getAddressInfo(this.addressView).mobileNumber =
				WeShopReceiverAddressAddView.getMobileEdit(this.addressView).getText()
						.toString();

		// 没有输入邮编
		if (0 == WeShopReceiverAddressAddView.getZipCodeEdit(this.addressView).getText()
				.length()) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addressView),
					R.string.address_zip_empty, 0)
					.show();
			return;
		}
		// After the zip code is stored, the full address is built from the shown province, city
		// and district names plus the detail address, joined by single spaces. For example, texts
		// A, B, C and detail D give "A B C D".
		WeShopReceiverAddressAddView.getAddressInfo(this.addressView).postCode =
				WeShopReceiverAddressAddView.getZipCodeEdit(this.addressView).getText()
						.toString();

		// 拼合详细地址,以便保存
		WeShopReceiverAddressAddView.getAddressInfo(this.addressView).fullAddress =
				WeShopReceiverAddressAddView.getProvinceText(this.addressView).getText() + " "
						+ WeShopReceiverAddressAddView.getCityText(
								this.addressView).getText()
						+ " "
						+ WeShopReceiverAddressAddView.getDistrictText(
								this.addressView).getText()
						+ " "
						+ WeShopReceiverAddressAddView.getAddressInfo(
								this.addressView).address;
		// The email comes from the view as is; none of the checks above covers it.
		WeShopReceiverAddressAddView.getAddressInfo(this.addressView).email = WeShopReceiverAddressAddView.getEmail(this.addressView);

		// 设置对话框显示
		this.addressView.progressDialog.show();
		// SaveAddressRunnable runs on a new thread for each successful tap, so the click returns
		// at once while the progress dialog is up.
		new Thread(new SaveAddressRunnable(this)).start();
	}
}
