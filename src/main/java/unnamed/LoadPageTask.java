/*
 * Fetches one page of friend dynamics for the view, stores the returned page number and page
 * count, sets the end-of-list flag and filters the items. It then posts an AppendPageTask on the
 * view's UI handler with a 2000 ms delay. A non-success status leaves the view unchanged, and any
 * exception is only printed.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopFriendDynamicView;

public final class LoadPageTask implements Runnable {
    final WeShopFriendDynamicView view;

    public LoadPageTask(WeShopFriendDynamicView weShopFriendDynamicView) {
        this.view = weShopFriendDynamicView;
    }

    @Override
    public final void run() {
        try {
            int i = 0;
            // Request the current page, 20 items per page.
            DynamicPage dynamicPage = ServerApi.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), WeShopFriendDynamicView.getCurrentPage(this.view), 20);
            if (dynamicPage.status.success) {
                WeShopFriendDynamicView.setCurrentPage(this.view, dynamicPage.page.currentPage);
                WeShopFriendDynamicView.setPageCount(this.view, dynamicPage.page.pageCount);
                // Paging ends once the current page equals the page count.
                if (WeShopFriendDynamicView.getCurrentPage(this.view) == WeShopFriendDynamicView.getPageCount(this.view)) {
                    WeShopFriendDynamicView.getListView(this.view).reachedEnd = true;
                } else {
                    WeShopFriendDynamicView.getListView(this.view).reachedEnd = false;
                }
                // Drop type 4 entries that carry no extra data
                while (i < dynamicPage.items.size()) {
                    if (((DynamicItem) dynamicPage.items.get(i)).type == 4 && ((DynamicItem) dynamicPage.items.get(i)).detail.extra == null) {
                        dynamicPage.items.remove(i);
                        // Stepping back after a removal keeps i on the item that shifted into slot
                        // i. For example, removing index 2 of 5 moves the old index 3 to index 2,
                        // which the next pass checks.
                        i--;
                    }
                    i++;
                }
                WeShopFriendDynamicView.getUiHandler(this.view).postDelayed(new AppendPageTask(this, dynamicPage), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
