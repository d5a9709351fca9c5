/*
 * Runnable posted through the comment view's UI handler after a failed comment page load; it only
 * dismisses the view's progress dialog.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class CommentListErrorHandler implements Runnable {
	private CommentPageLoader loader;

    CommentListErrorHandler(CommentPageLoader loader) {
    	this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(loader.view).dismiss();
    }
}
