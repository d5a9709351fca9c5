/*
 * Handles the add button on the receiver management screen by opening BaseActivity with an action
 * item of type 211, expecting a result under request code 0xeb4a.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopReceiverAddressMgtView;

final class AddReceiverClickListener implements
		android.view.View.OnClickListener {
	private InitReceiverListRunnable parent;

	AddReceiverClickListener(InitReceiverListRunnable initreceiverlistrunnable) {
		parent = initreceiverlistrunnable;
	}

	@Override
	public final void onClick(View view) {
		WeShopReceiverAddressMgtView.getProgressDialog(parent.view).show();
		Intent intent = new Intent(WeShopReceiverAddressMgtView
				.getActivity(parent.view), BaseActivity.class);
		ActionItem actionitem = new ActionItem();
		actionitem.type = 211;
		// No ReceiverInfo is attached here, unlike the edit listeners, which send their receiver
		// along with the request.
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", actionitem);
		WeShopReceiverAddressMgtView.getActivity(parent.view)
				.startActivityForResult(intent, 0xeb4a);
		WeShopReceiverAddressMgtView.getProgressDialog(parent.view).dismiss();
	}
}
