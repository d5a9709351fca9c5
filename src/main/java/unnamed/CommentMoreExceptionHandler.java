package unnamed;

import android.content.Context;

import cn.zhui.client2793985.view.WeShopCommentListView;

/**
 * Shows the message of the exception raised during a more-comments load, posted to run on the UI
 * thread.
 */
final class CommentMoreExceptionHandler implements Runnable {
	private CommentMoreLoader loader;
    private Exception error;

    CommentMoreExceptionHandler(CommentMoreLoader aonscrolllistener,Exception exception1) {
        loader = aonscrolllistener;
        error = exception1;
    }

    @Override
    public final void run() {
        Context context = WeShopCommentListView.getOwnerContext(loader.view);
        String s = error.getMessage();
        WeShopCommentListView.showMessage(loader.view, context, s);
    }
}
