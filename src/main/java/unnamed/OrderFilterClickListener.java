package unnamed;

import android.view.View;

/**
 * Row click handler for an order in the list.
 */
final class OrderFilterClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderInfo order;
	
	OrderFilterClickListener(OrderListAdapter adapter,
			OrderInfo order) {
		this.adapter = adapter;
		this.order = order;
	}

	/**
	 * Appends the current screen's single-character FilterType when present and not yet appended,
	 * e.g. "FilterType=1" gives "1". Otherwise params stay as they are. The action is changed in place.
	 */
	public final void onClick(View view) {
		ActionItem action = this.order.action;
		int index = adapter.activity.currentAction.params.indexOf("FilterType=");
		if (index >= 0 && action.params.indexOf("FilterType=") < 0) {
			// the filter value follows "FilterType="
			int start = index + "FilterType=".length();
			action.params =  this.order.action.params + "&FilterType="+ adapter.activity.currentAction.params.substring(start, Math.min(start + 1, adapter.activity.currentAction.params.length()));
		} 
		
		ActionLauncher.launch(adapter.activity, action,
				null);
	}

}
