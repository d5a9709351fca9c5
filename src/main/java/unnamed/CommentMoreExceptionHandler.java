/*
 * Runnable posted when loading more comments throws; it passes the exception's message and the
 * view's owner context to the view's showMessage helper.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class CommentMoreExceptionHandler implements Runnable {
	private CommentMoreLoader loader;
    private Exception error;

    CommentMoreExceptionHandler(CommentMoreLoader loader,Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        Context context = WeShopCommentListView.getOwnerContext(loader.view);
        WeShopCommentListView.showMessage(loader.view, context, error.getMessage());
    }
}
