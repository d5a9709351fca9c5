/*
 * Launches the action of the product in a row's left cell when that cell is tapped, through the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

final class ShopLeftItemClickListener implements View.OnClickListener {

	private ShopHomeAdapter adapter;
	private ImageItem item;

	ShopLeftItemClickListener(ShopHomeAdapter adapter, ImageItem leftItem) {
		this.adapter = adapter;
		this.item = leftItem;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, item.action, null);
	}

}
