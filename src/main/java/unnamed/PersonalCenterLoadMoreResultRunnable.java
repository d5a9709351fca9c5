/*
 * Applies one fetched page of the product tab to the personal center on the handler's thread. It
 * closes the progress dialog, stores the result, merges the page's products into the product list,
 * and regroups that whole list into pairs with toPairs for ProductPairAdapter. It then shows
 * either the list or the empty view. PersonalCenterLoadMoreTask has already stored the page index
 * before posting it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 加载更多个人中心数据结果处理
 * 
 */
final class PersonalCenterLoadMoreResultRunnable implements Runnable {
	private PersonalCenterLoadMoreTask task;
	private ApiResult data;

	/**
	 * 初始化 <code>PersonalCenterLoadMoreResultRunnable</code> 实例
	 */
	PersonalCenterLoadMoreResultRunnable(PersonalCenterLoadMoreTask loadMoreTask,
			ApiResult apiResult) {
		task = loadMoreTask;
		data = apiResult;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(task.view)
				.dismiss();
		WeShopPersonalCenterView.setProductResult(task.view,
				data);
		// Pages after the first take only the first product of each item's group, while page 1
		// below takes every product of every group. The pair list is rebuilt from the whole
		// product list each time.
		if (WeShopPersonalCenterView.getProductPageIndex(task.view) > 1) {
			for (int i = 0; i < data.itemList.size(); i++) {
				WeShopPersonalCenterView.getProductList(task.view)
						.add(data.itemList.get(i).productGroup.products
								.get(0));
			}
			WeShopPersonalCenterView.setProductPairs(task.view,
					WeShopPersonalCenterView.toPairs(task.view,
							WeShopPersonalCenterView.getProductList(task.view)));
			WeShopPersonalCenterView.getProductAdapter(
					task.view).items = WeShopPersonalCenterView.getProductPairs(task.view);
			WeShopPersonalCenterView.getProductAdapter(
					task.view).notifyDataSetChanged();
		} else {
			// Page 1 during a refresh, with an adapter already present, replaces the list contents
			// and reuses the adapter. It then clears the refreshing flag, so a later page-1 load
			// takes the branch below.
			if (WeShopPersonalCenterView.isRefreshing(task.view)
					&& WeShopPersonalCenterView.getProductAdapter(task.view) != null) {
				WeShopPersonalCenterView.getProductList(task.view).clear();
				for (int i = 0; i < data.itemList.size(); i++) {
					for (int j = 0; j < data.itemList.get(i).productGroup.products.size(); j++) {
						WeShopPersonalCenterView.getProductList(task.view).add(data.itemList.get(i).productGroup.products.get(j));
					}
				}
				WeShopPersonalCenterView.setProductPairs(task.view,
						WeShopPersonalCenterView.toPairs(task.view,
								WeShopPersonalCenterView.getProductList(task.view)));
				WeShopPersonalCenterView.getProductAdapter(
						task.view).items = WeShopPersonalCenterView.getProductPairs(task.view);
				WeShopPersonalCenterView.getProductAdapter(
						task.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(task.view, false);

			} else {
				// Page 1 without a refresh, or before any adapter exists, appends to the current
				// list and installs a new ProductPairAdapter on the list view.
				for (int i = 0; i < data.itemList.size(); i++) {
					for (int j = 0; j < data.itemList.get(i).productGroup.products.size(); j++) {
						WeShopPersonalCenterView.getProductList(task.view).add(data.itemList.get(i).productGroup.products.get(j));
					}
				}
				WeShopPersonalCenterView.setProductPairs(task.view,
						WeShopPersonalCenterView.toPairs(task.view,
								WeShopPersonalCenterView.getProductList(task.view)));
				WeShopPersonalCenterView.setProductAdapter(task.view,
						new ProductPairAdapter(task.view, WeShopPersonalCenterView
								.getActivity(task.view), WeShopPersonalCenterView
								.getProductPairs(task.view)));
				WeShopPersonalCenterView.getListView(task.view)
						.setAdapter(WeShopPersonalCenterView.getProductAdapter(task.view));
			}
		}
		// Visibility follows the accumulated list, not this page alone, so an empty page after
		// earlier ones still shows the list.
		if (WeShopPersonalCenterView.getProductList(task.view)
				.size() > 0) {
			WeShopPersonalCenterView.getListView(task.view)
					.setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(task.view)
					.setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(task.view)
					.setVisibility(View.GONE);
		}
	}

}
