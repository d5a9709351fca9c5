/*
 * Opens BaseActivity with action type 200004 for the receiver at a fixed list position, so each
 * row's edit button edits its own address.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class EditReceiverItemClickListener implements
		android.view.View.OnClickListener {
	private ReceiverListAdapter adapter;
	private int position;

	EditReceiverItemClickListener(
			ReceiverListAdapter receiverlistadapter, int i) {
		adapter = receiverlistadapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
		Intent intent = new Intent(adapter.activity, BaseActivity.class);
		// The position is read at click time, so it indexes whatever list the management view
		// holds then; the cast selects putExtra's Serializable overload.
		intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverData(
				adapter.view).receivers.get(position));
		ActionItem actionitem = new ActionItem();
		actionitem.type = 200004;
		intent.putExtra("ActionItem", actionitem);
		adapter.activity.startActivityForResult(intent, 0xeb4a);
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}
}
