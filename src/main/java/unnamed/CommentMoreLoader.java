/*
 * Runnable that fetches a comment page at the view's current page index, stores it on the view,
 * updates the paging index and count and the footer's no-more flag, then binds the page. An
 * unsuccessful status is handed on through the UI handler to CommentMoreFailureHandler, and an
 * exception to CommentMoreExceptionHandler.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopCommentListView;

public final class CommentMoreLoader implements Runnable {
	final WeShopCommentListView view;

    public CommentMoreLoader(WeShopCommentListView view) {
    	this.view = view;
    }

    @Override
    public final void run() {
        WeShopCommentListView.setLoadingMore(view, true);
        try {
            // Module type 222 loads through loadShopComments and any other type through
            // loadComments. Both calls take the same url, the current page index and 20.
            if(WeShopCommentListView.getModuleInfo(view).type == 222) {
                WeShopCommentListView.setCommentPage(view, ServerApi.loadShopComments(WeShopCommentListView.getOwnerContext(view), WeShopCommentListView.getModuleInfo(view).url, WeShopCommentListView.getPageIndex(view), 20));
            } else {
                WeShopCommentListView.setCommentPage(view, ServerApi.loadComments(WeShopCommentListView.getOwnerContext(view), WeShopCommentListView.getModuleInfo(view).url, WeShopCommentListView.getPageIndex(view), 20));
            }
            if(!WeShopCommentListView.getCommentPage(view).status.success) {
                WeShopCommentListView.getUiHandler(view).post(new CommentMoreFailureHandler(this));
            } else {
                // The server's paging replaces the local index and count, so the next call asks
                // for whatever index the server reported.
                WeShopCommentListView.setPageIndex(view, WeShopCommentListView.getCommentPage(view).paging.pageIndex);
                WeShopCommentListView.setPageCount(view, WeShopCommentListView.getCommentPage(view).paging.pageCount);
                // Only equality is tested: index 3 of 3 sets noMore, and 2 of 3 clears it. An
                // index past the count also clears it.
                if((WeShopCommentListView.getPageIndex(view)) == (WeShopCommentListView.getPageCount(view))) {
                    WeShopCommentListView.getListFooter(view).noMore = true;
                } else {
                	WeShopCommentListView.getListFooter(view).noMore = false;
                }
                WeShopCommentListView.bindComments(view);
            }
        } catch(java.lang.Exception exception) {
            WeShopCommentListView.setLoadingMore(view, false);
            WeShopCommentListView.getUiHandler(view).post(new CommentMoreExceptionHandler(this, exception));
        }
    }
}
