/*
 * Runnable that, when run, hands the comment list view to its static reloadComments helper and
 * does nothing else.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopCommentListView;

public final class CommentListRefresher implements Runnable {
	private WeShopCommentListView view;

    public CommentListRefresher(WeShopCommentListView view) {
    	this.view = view;
    }

    @Override
    public final void run() {
        WeShopCommentListView.reloadComments(view);
    }
}
