/*
 * Launches the second action of an order-detail goods row. Before that, a type 235 action is given
 * the FilterType of the screen it was opened from.
 */
package unnamed;

import android.view.View;

final class OrderDetailSecondActionClickListener implements View.OnClickListener {

	private OrderDetailAdapter adapter;
	private OrderDetailItem item;
	
	OrderDetailSecondActionClickListener(OrderDetailAdapter adapter, OrderDetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionItem request = (ActionItem) item.actions
				.get(1);
		// Only type 235 carries over the current FilterType, once. The list entry's params are
		// changed in place.
		if (((ActionItem) item.actions
				.get(1)).type == 235 && request.params.indexOf("FilterType=") < 0) {
			int index = adapter.activity.currentAction.params.indexOf("FilterType=");
			if (index >= 0) {
				// the filter value follows "FilterType="
				int start = index + "FilterType=".length();
				// For example, current params "s=2&FilterType=3" append "&FilterType=3". Only one
				// character is copied, and if "FilterType=" ends the string, Math.min makes the
				// value empty.
				request.params = ((ActionItem) item.actions
						.get(1)).params
						+ "&FilterType="
						+ adapter.activity.currentAction.params.substring(start,
								Math.min(start + 1, adapter.activity.currentAction.params.length()));
			} else {
				// When the current screen has no FilterType, 0 is appended.
				request.params = ((ActionItem) item.actions
						.get(1)).params
						+ "&FilterType=0";
			}
		}
		ActionLauncher.launch(adapter.activity,
				(ActionItem) item.actions.get(1),
				null);
	}
}
