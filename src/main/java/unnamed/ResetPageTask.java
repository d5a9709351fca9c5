/*
 * Replaces the view's shown list with a fetched result by resetting the page counter to 1,
 * installing the result's items, rebinding and redrawing the adapter, and ending loading.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopFriendDynamicView;

final class ResetPageTask implements Runnable {
    private FriendDynamicRefreshTask holder;
    private DynamicPage result;

    ResetPageTask(FriendDynamicRefreshTask friendDynamicRefreshTask, DynamicPage dynamicPage) {
        this.holder = friendDynamicRefreshTask;
        this.result = dynamicPage;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.setCurrentPage(this.holder.view, 1);
        WeShopFriendDynamicView.getDynamicList(this.holder.view).clear();
        WeShopFriendDynamicView.setDynamicList(this.holder.view, this.result.items);
        // Repointing the adapter makes it read the list that setDynamicList just installed, not
        // the cleared one.
        WeShopFriendDynamicView.getAdapter(this.holder.view).list = WeShopFriendDynamicView.getDynamicList(this.holder.view);
        WeShopFriendDynamicView.getAdapter(this.holder.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(this.holder.view);
    }
}
