/*
 * Runnable posted by CommentPoster when the server rejects a comment; it shows the result's status
 * message through the view's showMessage helper and leaves the input as typed.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class CommentPostFailureHandler implements Runnable {
    private CommentPoster poster;
    private CommentPostResult result;

    CommentPostFailureHandler(CommentPoster poster, CommentPostResult result) {
        this.poster = poster;
        this.result = result;
    }

    @Override
    public final void run() {
        Context context = WeShopCommentListView.getOwnerContext(poster.view);
        WeShopCommentListView.showMessage(poster.view, context, result.status.message);
    }
}
