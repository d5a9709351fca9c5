/*
 * Runnable that only ends the view's loading state, changing neither list nor paging.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopFriendDynamicView;

public final class RefreshViewTask implements Runnable {
    private WeShopFriendDynamicView view;

    public RefreshViewTask(WeShopFriendDynamicView weShopFriendDynamicView) {
        this.view = weShopFriendDynamicView;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.finishLoading(this.view);
    }
}
