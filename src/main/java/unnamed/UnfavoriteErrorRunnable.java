/*
 * Shows the server's status message when removing a favorite fails. FavoriteToggleTask posts it to
 * the detail view's UI handler, so the message appears on the UI thread.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopDetailPageView;

final class UnfavoriteErrorRunnable implements Runnable {
    private FavoriteToggleTask parent;
    private FavoriteResult result;

    UnfavoriteErrorRunnable(FavoriteToggleTask task, FavoriteResult favoriteResult) {
        this.parent = task;
        this.result = favoriteResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.parent.owner.view, WeShopDetailPageView.getActivity(this.parent.owner.view), this.result.status.message);
    }
}
