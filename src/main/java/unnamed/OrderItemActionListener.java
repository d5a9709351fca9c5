/*
 * Launches an order's first action from the order list, after adding the first item's id, the
 * order id and the order's user id as query parameters.
 */
package unnamed;

import android.view.View;

final class OrderItemActionListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderInfo order;

	OrderItemActionListener(OrderListAdapter adapter, OrderInfo order) {
        this.adapter = adapter;
        this.order = order;
    }

	/**
	 * Appends itemid, OID and ToUID from the first item and the order, each only if absent. The
	 * shared action is changed in place.
	 */
	public final void onClick(View view) {

		// items.get(0) holds because OrderListAdapter attaches this listener only to orders with
		// at least one item. For example, "a=1" becomes "a=1&itemid=5&OID=9&ToUID=7" on the first
		// tap and stays the same on later taps.
		if (((ActionItem) order.actions.get(0)).params.indexOf("itemid") < 0) {
			ActionItem actionItem = (ActionItem) order.actions.get(0);
			actionItem.params = actionItem.params
					+ "&itemid="
					+ ((OrderDetailItem) order.items.get(0)).itemId;
		}
		
		if (((ActionItem) order.actions.get(0)).params.indexOf("OID") < 0) {
			ActionItem actionItem = (ActionItem) order.actions.get(0);
			actionItem.params = actionItem.params
					+ "&OID="
					+ ((OrderDetailItem) order.items.get(0)).orderId;
		}
		
		if (((ActionItem) order.actions.get(0)).params.indexOf("ToUID") < 0) {
			ActionItem actionItem = (ActionItem) order.actions.get(0);
			actionItem.params = actionItem.params + "&ToUID=" + order.userId;
		}
		
		ActionLauncher.launch(adapter.activity,
				(ActionItem) order.actions.get(0), null);
	}
}
