/*
 * Runnable posted when a more-comments request returns an unsuccessful status; it shows that
 * status message through the view's showMessage helper.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class CommentMoreFailureHandler implements Runnable {
	private CommentMoreLoader loader;

    CommentMoreFailureHandler(CommentMoreLoader loader) {
    	this.loader = loader;
    }

    @Override
    public final void run() {
        Context context = WeShopCommentListView.getOwnerContext(loader.view);
        // The page is read back from the view rather than held here, so the loader must store it
        // on the view before posting this.
        WeShopCommentListView.showMessage(loader.view, context, WeShopCommentListView.getCommentPage(loader.view).status.message);
    }
}
