/*
 * Runnable that fetches the first page of shop comments for the view's module url and, on a
 * successful status, stores the page on the view and binds it. Exceptions are printed and leave
 * the view unchanged.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopCommentListView;

public final class CommentListReloader implements Runnable {
	private WeShopCommentListView view;

    public CommentListReloader(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            CommentPage commentpage = ServerApi.loadShopComments(WeShopCommentListView.getOwnerContext(view), WeShopCommentListView.getModuleInfo(view).url, 1, 20);
            // An unsuccessful status is ignored, so the previously bound page stays on screen.
            if(commentpage.status.success) {
                WeShopCommentListView.setCommentPage(view, commentpage);
                WeShopCommentListView.bindComments(view);
            }
        } catch(java.lang.Exception exception) {
            exception.printStackTrace();
        }
    }
}
