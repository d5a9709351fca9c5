/*
 * Launches the action of the product in a row's right cell when tapped; it matches the left
 * listener in every other way.
 */
package unnamed;

import android.view.View;

final class ShopRightItemClickListener implements View.OnClickListener {

	private ShopHomeAdapter adapter;
	private ImageItem item;

	ShopRightItemClickListener(ShopHomeAdapter shopHomeAdapter,
			ImageItem rightItem) {
		this.adapter = shopHomeAdapter;
		this.item = rightItem;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, item.action, null);
	}

}
