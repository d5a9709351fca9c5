/*
 * Opens the share screen for the commodity shown on the detail page. It passes the page's action
 * item, the commodity title and its first image URL as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.ShareActivity;
import cn.zhui.client2793985.view.CommodityDetailPageView;

final class CommodityShareClickListener implements View.OnClickListener {
	
	private CommodityHolder item;
	CommodityShareClickListener(CommodityHolder item) {
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent share = new Intent(CommodityDetailPageView.accessContext(item.pageView), ShareActivity.class);
		share.putExtra("ActionItem", CommodityDetailPageView.accessActionItem(item.pageView));
		share.putExtra("Title", item.commodity.detail.title);
		// An empty string is sent when the commodity has no image URLs, which also keeps index 0
		// from being read on an empty array.
		share.putExtra("ImageURL", item.commodity.detail.imageUrls.length > 0 ? item.commodity.detail.imageUrls[0] : "");
		CommodityDetailPageView.accessContext(item.pageView).startActivity(share);
	}

}
