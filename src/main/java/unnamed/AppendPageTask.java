/*
 * Runs once a page load finishes, appending the fetched items to the view's dynamic list, pointing
 * the adapter at that list, redrawing it and ending the loading state.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopFriendDynamicView;

final class AppendPageTask implements Runnable {
    private LoadPageTask loader;
    private DynamicPage result;

    AppendPageTask(LoadPageTask loadPageTask, DynamicPage dynamicPage) {
        this.loader = loadPageTask;
        this.result = dynamicPage;
    }

    @Override
    public final void run() {
        // An empty page skips the append but still redraws and ends loading.
        if (this.result.items.size() > 0) {
            WeShopFriendDynamicView.getDynamicList(this.loader.view).addAll(this.result.items);
        }
        WeShopFriendDynamicView.getAdapter(this.loader.view).list = WeShopFriendDynamicView.getDynamicList(this.loader.view);
        WeShopFriendDynamicView.getAdapter(this.loader.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(this.loader.view);
    }
}
