package unnamed;

import android.view.View;

/**
 * Click handler for the first action button of an order detail row.
 */
final class OrderDetailFirstActionClickListener implements View.OnClickListener {
	private OrderDetailAdapter adapter;
	private OrderDetailItem item;
	OrderDetailFirstActionClickListener(OrderDetailAdapter adapter, OrderDetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionItem request = (ActionItem) item.actions.get(0);
		// Only type 235 carries over the current screen's FilterType, once. request is the list
		// entry itself, so its params are changed in place.
		if (((ActionItem) item.actions.get(0)).type == 235 && request.params.indexOf("FilterType=") < 0) {
			int index = adapter.activity.currentAction.params.indexOf("FilterType=");
			if (index >= 0) {
				// the filter value follows "FilterType="
				int start = index + "FilterType=".length();
				// One character after "FilterType=" is copied. "a=1&FilterType=3x" gives "3", and
				// at string end it gives "".
				request.params = ((ActionItem) item.actions.get(0)).params+ "&FilterType="+ adapter.activity.currentAction.params.substring(start,Math.min(start+1,adapter.activity.currentAction.params.length()));
			} else {
				// Without a filter in the current params, 0 is used.
				request.params = ((ActionItem) item.actions.get(0)).params+"&FilterType=0";
			}
		}
		ActionLauncher.launch(adapter.activity, request, null);
	}

}
