/*
 * Runs off the UI thread when the order already has an address. It fetches the receiver address
 * data, then opens a BaseActivity for request code 60234 with that data under "ReceiverInfo" and
 * an ActionItem of type 210. The progress dialog that SubmitOrderClickListener showed is dismissed
 * whether the fetch succeeds or throws.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopOrderSubmitView;

final class ReceiverInfoTask implements Runnable {
	private SubmitOrderClickListener owner;
	
	ReceiverInfoTask(SubmitOrderClickListener listener) {
		this.owner = listener;
	}
	
	@Override
	public final void run() {
		try {
			ReceiverAddress rec	= ServerApi.fetchReceiverAddress(WeShopOrderSubmitView.getActivity(this.owner.submitView));
		    Intent intent		= new Intent(WeShopOrderSubmitView.getActivity(this.owner.submitView), BaseActivity.class);	  
		    
		    ActionItem action	= new ActionItem();
		    action.type	= 210;        
		          
		    intent.putExtra("ReceiverInfo", rec);
		    intent.putExtra("ActionItem", action);
		    WeShopOrderSubmitView.getActivity(this.owner.submitView).startActivityForResult(intent, 60234);
		    // The dialog closes only after the activity start has been requested.
		    WeShopOrderSubmitView.getProgressDialog(this.owner.submitView).dismiss();
		}
		catch (Exception e) {
			e.printStackTrace();
			WeShopOrderSubmitView.getProgressDialog(this.owner.submitView).dismiss();
		}
	}
}
