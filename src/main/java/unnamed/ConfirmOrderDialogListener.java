/*
 * Handles the positive button of a confirm dialog for an order's second action. It completes that
 * action's params from the order, marks the action confirmed, and launches it for a result handled
 * by the order view's result callback.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopMyOrderView;

final class ConfirmOrderDialogListener implements
	android.content.DialogInterface.OnClickListener {

	private OrderSecondActionClickListener listener;

	ConfirmOrderDialogListener(OrderSecondActionClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Fills itemid and OID from the first item, and ToUID from the order. Each is added only when
	 * its name is absent, so repeat confirms add nothing.
	 */
	public final void onClick(DialogInterface dialog, int which) {

		// order.actions must hold at least two entries and order.items at least one. indexOf
		// matches the name anywhere in params, not only as a whole key.
		if (((ActionItem) listener.order.actions.get(1)).params
				.indexOf("itemid") < 0) {
			ActionItem actionItem = (ActionItem) listener.order.actions
					.get(1);
			actionItem.params = actionItem.params
					+ "&itemid="
					+ ((OrderDetailItem) listener.order.items.get(0)).itemId;
		}

		if (((ActionItem) listener.order.actions.get(1)).params
				.indexOf("OID") < 0) {
			ActionItem actionItem = (ActionItem) listener.order.actions
					.get(1);
			actionItem.params = actionItem.params
					+ "&OID="
					+ ((OrderDetailItem) listener.order.items.get(0)).orderId;
		}

		if (((ActionItem) listener.order.actions.get(1)).params
				.indexOf("ToUID") < 0) {
			ActionItem actionItem = (ActionItem) listener.order.actions
					.get(1);
			actionItem.params = actionItem.params + "&ToUID="
					+ listener.order.userId;
		}
		((ActionItem) listener.order.actions.get(1)).confirmed = true;
		// confirmed is set on the list entry itself, so it stays true for any later launch of the
		// same action.
		ActionLauncher.launchForResult(listener.adapter.activity,
				(ActionItem) listener.order.actions.get(1),
				WeShopMyOrderView
						.getResultCallback(listener.adapter.view), null,null);
	}
}
