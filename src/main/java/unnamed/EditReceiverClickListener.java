/*
 * Opens the edit screen for the receiver shown in the detail view: BaseActivity is started with
 * action type 213, IsModify true and the current ReceiverInfo, under request code 0xeb4a.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopReceiverAddressDetailView;

public final class EditReceiverClickListener implements
		android.view.View.OnClickListener {
	private WeShopReceiverAddressDetailView view;

	public EditReceiverClickListener(WeShopReceiverAddressDetailView weshopreceiveraddressdetailview) {
		view = weshopreceiveraddressdetailview;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getProgressDialog(view).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
		ActionItem actionitem = new ActionItem();
		actionitem.type = 213;
		intent.putExtra("ActionItem", actionitem);
		// ReceiverDetailResultListener matches this request code and, on result 10001, copies the
		// returned ReceiverInfo back into the detail view.
		WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(
				intent, 0xeb4a);
		WeShopReceiverAddressDetailView.getProgressDialog(view).dismiss();
	}
}
