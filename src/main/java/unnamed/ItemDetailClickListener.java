/*
 * Opens a cart row's details by passing the action of the item captured at construction to the
 * action launcher, using the adapter's activity.
 */
package unnamed;

import android.view.View;

final class ItemDetailClickListener implements View.OnClickListener {
	// 详细信息点击监听器
	private CartAdapter adapter;
	private CartItem item;

	ItemDetailClickListener(final CartAdapter adapter, final CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(final View v) {
		ActionLauncher.launch(adapter.activity,
				item.action, null);
	}
}
