/*
 * Returns the receiver at the row's position to the caller by finishing the activity with result
 * 10002 and the ReceiverInfo extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class SelectReceiverClickListener implements
		android.view.View.OnClickListener {
	private ReceiverListAdapter adapter;
	private int position;

	SelectReceiverClickListener(ReceiverListAdapter receiverlistadapter, int i) {
		adapter = receiverlistadapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverData(
				adapter.view).receivers.get(position));
		// The result is set before finish so it reaches the caller; the progress dialog is shown
		// and dismissed within the same click.
		adapter.activity.setResult(10002, intent);
		adapter.activity.finish();
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}
}
