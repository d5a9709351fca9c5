/*
 * Runs a category search when a category row is tapped: it closes the owning panel, clears the
 * search box and stored keywords, stores the item's id as the current category and searches with
 * it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopShopHomeView;

final class ShopCategoryItemClickListener implements View.OnClickListener {

	private ShopCategoryExpandableAdapter adapter;
	private CategoryItem item;
	
	ShopCategoryItemClickListener(
			ShopCategoryExpandableAdapter shopCategoryExpandableAdapter,
			CategoryItem item) {
		this.adapter = shopCategoryExpandableAdapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		adapter.owner.hide();
		WeShopShopHomeView.getSearchEdit(adapter.owner.homeView).setText("");
		WeShopShopHomeView.setCategoryId(adapter.owner.homeView, item.id);
		WeShopShopHomeView.setKeywords(adapter.owner.homeView, "");
		// Reads back the id just stored, so the search uses this item's category.
		adapter.owner.homeView.search(WeShopShopHomeView.getCategoryId(adapter.owner.homeView), 
											"", 
											"");
	}

}
