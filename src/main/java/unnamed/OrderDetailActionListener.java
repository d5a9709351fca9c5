/*
 * Row-tap handler for an order-detail goods row that launches that entry's own action with the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

final class OrderDetailActionListener implements View.OnClickListener {

	private OrderDetailAdapter adapter;
	private OrderDetailItem item;
	
	OrderDetailActionListener(OrderDetailAdapter adapter, OrderDetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity,
				item.action,
				null);

	}

}
