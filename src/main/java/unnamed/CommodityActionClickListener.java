/*
 * Launches the commodity action held by the referenced holder's detail page when the attached view
 * is clicked, passing no extra data to the launcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CommodityDetailPageView;

final class CommodityActionClickListener implements View.OnClickListener {
	
	private CommodityHolder item;
	CommodityActionClickListener(CommodityHolder item) {
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(item.context, CommodityDetailPageView.accessCommodityAction(item.pageView), null);
	}

}
