/*
 * Reports a failed comment post. CommentPostTask posts it to the detail view's UI handler, and its
 * run shows the server's status message on that view's activity.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopDetailPageView;

final class CommentPostErrorRunnable implements Runnable {
    private CommentPostTask parent;
    private CommentPostResult result;

    CommentPostErrorRunnable(CommentPostTask task, CommentPostResult postResult) {
        this.parent = task;
        this.result = postResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.parent.owner.view, WeShopDetailPageView.getActivity(this.parent.owner.view), this.result.status.message);
    }
}
