/*
 * Wires the receiver management view: the add button gets an AddReceiverClickListener and the list
 * gets a new ReceiverListAdapter, which reads the view's receiver data every time it is queried.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopReceiverAddressMgtView;

public final class InitReceiverListRunnable implements Runnable {
	final WeShopReceiverAddressMgtView view;

	public InitReceiverListRunnable(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview) {
		view = weshopreceiveraddressmgtview;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(new AddReceiverClickListener(this));
		ReceiverListAdapter receiverlistadapter = new ReceiverListAdapter(
				view, WeShopReceiverAddressMgtView.getActivity(view));
		WeShopReceiverAddressMgtView.getListView(view).setAdapter(
				receiverlistadapter);
	}
}
