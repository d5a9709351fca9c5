/*
 * Click handler for a commodity row. It launches the row's CommodityItem action through
 * ActionLauncher, with the adapter's activity as context.
 */
package unnamed;

import android.view.View;

final class CommodityItemClickListener implements View.OnClickListener{
	private CommodityItem item;
	private CommodityDetailAdapter adapter;

	CommodityItemClickListener(CommodityDetailAdapter owner,
			CommodityItem aItem) {
		adapter=owner;
		item=aItem;
	}

	@Override
	public void onClick(View view) {
		ActionLauncher.launch(adapter.activity, item.action,null);
	}
}
