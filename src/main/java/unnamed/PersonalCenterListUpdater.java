/*
 * Applies a loaded page to the personal center list on the UI thread. It drops entries without an
 * article and records the current page and page count. It dismisses the progress dialog and stores
 * the result. A page above 1 is appended to the existing items. Page 1 replaces them, either
 * refreshing the current adapter during a pull-to-refresh or installing a new
 * PersonalCenterAdapter. Finally it shows the list or the empty view depending on the item count.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

final class PersonalCenterListUpdater implements Runnable {
	private ApiResult result;
	private PersonalCenterListLoader owner;
	
	PersonalCenterListUpdater(PersonalCenterListLoader loader, ApiResult apiResult) {	
		this.owner	= loader;
		this.result	= apiResult;
	}

	@Override
	public final void run() {
        // Entries with no article are dropped. The i-- re-checks the index the next entry
        // shifted into, so [a, null, null, b] loses both nulls.
        for (int i = 0; i < this.result.itemList.size(); i++) {
             if (((ItemData) this.result.itemList.get(i)).article == null) {
                  this.result.itemList.remove(i);
                  i--;
             }
        }

        // The page numbers come from the server's pageInfo, not from the page that was requested.
        WeShopPersonalCenterView.setCurrentPage(this.owner.view, this.result.pageInfo.currentPage);
        WeShopPersonalCenterView.setPageCount(this.owner.view, this.result.pageInfo.pageCount);
        // Example: page 3 of 3 marks the list as at its end; page 2 of 3 clears the mark so more
        // can load.
        if (WeShopPersonalCenterView.getCurrentPage(this.owner.view) == WeShopPersonalCenterView.getPageCount(this.owner.view)) {
             WeShopPersonalCenterView.getListView(this.owner.view).reachedEnd = true;
        }
        else {
             WeShopPersonalCenterView.getListView(this.owner.view).reachedEnd = false;
        }
        WeShopPersonalCenterView.getProgressDialog(this.owner.view).dismiss();
        WeShopPersonalCenterView.setListResult(this.owner.view, this.result);
        // Example: page 2 adds its items after those of page 1 and notifies the existing adapter;
        // page 1 starts the list over.
        if (WeShopPersonalCenterView.getCurrentPage(this.owner.view) > 1) {
           WeShopPersonalCenterView.getItems(this.owner.view).addAll(this.result.itemList);
           WeShopPersonalCenterView.getListAdapter(this.owner.view).notifyDataSetChanged();
        }
        else {
           WeShopPersonalCenterView.setItems(this.owner.view, this.result.itemList);
           // A refresh with an existing adapter swaps its items in place; otherwise, including
           // when no adapter exists yet, a new one is built.
           if (WeShopPersonalCenterView.isRefreshing(this.owner.view) && (WeShopPersonalCenterView.getListAdapter(this.owner.view) != null)) {
        	   WeShopPersonalCenterView.getListAdapter(this.owner.view).items = this.result.itemList;
        	   WeShopPersonalCenterView.getListAdapter(this.owner.view).notifyDataSetChanged();
                // The refreshing flag is cleared only on this path.
                WeShopPersonalCenterView.setRefreshing(this.owner.view, false);
           }
           else {
        	   // The new adapter is given the view's items list, the one just set from this page.
        	   WeShopPersonalCenterView.setListAdapter(this.owner.view, new PersonalCenterAdapter(this.owner.view, WeShopPersonalCenterView.getActivity(this.owner.view), WeShopPersonalCenterView.getItems(this.owner.view)));
        	   WeShopPersonalCenterView.getListView(this.owner.view).setAdapter(WeShopPersonalCenterView.getListAdapter(this.owner.view));
           }
        }

        // After an append the count covers all loaded pages, so the empty view shows only when
        // nothing at all is loaded.
        if (WeShopPersonalCenterView.getItems(this.owner.view).size() > 0) {
        	WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.GONE);
        	WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.VISIBLE);
        }
        else {
             WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.VISIBLE);
             WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.GONE);
        }
	}
}
