package unnamed;

import cn.zhui.client2793985.view.WeShopDetailPageView;

/**
 * Shows the server's message on the UI thread when posting the comment fails.
 */
final class SearchErrorRunnable implements Runnable {
    private SearchTask parent;
    private CommentPostResult result;

    SearchErrorRunnable(SearchTask task, CommentPostResult postResult) {
        this.parent = task;
        this.result = postResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.parent.owner.view, WeShopDetailPageView.getActivity(this.parent.owner.view), this.result.status.message);
    }
}
