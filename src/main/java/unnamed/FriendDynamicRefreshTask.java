/*
 * Reloads the friend dynamics from the first page, twenty entries per page, and records the
 * returned page position on the view. The list's reachedEnd flag is set from that position. A
 * ResetPageTask carrying the fetched page is posted to the UI handler two seconds later. A failed
 * status or an exception leaves the view unchanged.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopFriendDynamicView;

public final class FriendDynamicRefreshTask implements Runnable {
    final WeShopFriendDynamicView view;

    public FriendDynamicRefreshTask(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Page 1 is always requested, so a refresh starts over whatever page the view was on.
            DynamicPage dynamicPage = ServerApi.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), 1, 20);
            if (dynamicPage.status.success) {
                WeShopFriendDynamicView.setCurrentPage(this.view, dynamicPage.page.currentPage);
                WeShopFriendDynamicView.setPageCount(this.view, dynamicPage.page.pageCount);
                // the last page has been reached when both values match
                if (WeShopFriendDynamicView.getCurrentPage(this.view) == WeShopFriendDynamicView.getPageCount(this.view)) {
                    WeShopFriendDynamicView.getListView(this.view).reachedEnd = true;
                    WeShopFriendDynamicView.getUiHandler(this.view).postDelayed(new ResetPageTask(this, dynamicPage), 2000L);
                } else {
                    WeShopFriendDynamicView.getListView(this.view).reachedEnd = false;
                    WeShopFriendDynamicView.getUiHandler(this.view).postDelayed(new ResetPageTask(this, dynamicPage), 2000L);
                }
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
