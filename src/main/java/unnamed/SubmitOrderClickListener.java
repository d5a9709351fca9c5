/*
 * Handles the order screen's submit tap and shows the progress dialog first. If the order has no
 * address, it opens a BaseActivity with ActionItem type 211 and IsFirst true for request 60234,
 * then dismisses the dialog at once. Otherwise it starts ReceiverInfoTask on a new thread, which
 * dismisses the dialog itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener {
	/**
	 * ReceiverInfoTask reaches the order view through this field.
	 */
	final WeShopOrderSubmitView submitView;
	
	public SubmitOrderClickListener(WeShopOrderSubmitView view) {
		this.submitView = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getProgressDialog(this.submitView).show();
		
		if (!WeShopOrderSubmitView.getOrder(this.submitView).hasAddress) {
			Intent intent	= new Intent(WeShopOrderSubmitView.getActivity(this.submitView), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			
	        ActionItem action	= new ActionItem();
	        action.type = 211;
	       
	        intent.putExtra("ActionItem", action);
	        WeShopOrderSubmitView.getActivity(this.submitView).startActivityForResult(intent, 60234);
	        WeShopOrderSubmitView.getProgressDialog(this.submitView).dismiss();
		}
		else {
			new Thread(new ReceiverInfoTask(this)).start();
		}
	}
}
