/*
 * Switches the comment list between all comments and the user's own. It rewrites the module url
 * from the base url, loads the first page, flips the self-only flag, then either replaces the list
 * or rolls the url and flag back. UI work goes through the view's UI handler: CommentListUiUpdater
 * after a non-empty page, and CommentListErrorHandler plus a notice after an empty page, a failed
 * status or an exception. The url and the flag must stay in step, because CommentMoreLoader and
 * CommentPoster read that url.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopCommentListView;

import java.util.ArrayList;
import java.util.Iterator;

public final class CommentPageLoader implements Runnable {
	final WeShopCommentListView view;

    public CommentPageLoader(WeShopCommentListView view) {
    	this.view = view;
    }

    @Override
    public final void run() {
        try {
            CommentPage commentpage;
            // Toggles between all comments and only the user's own comments
        	if(WeShopCommentListView.isSelfOnly(view)) {
                // The filter was self-only, so it turns off and the url becomes the plain base
                // url.
                WeShopCommentListView.getModuleInfo(view).url = WeShopCommentListView.getBaseUrl(view);
                commentpage = ServerApi.loadShopComments(WeShopCommentListView.getOwnerContext(view), WeShopCommentListView.getModuleInfo(view).url, 1, 20);
                // The flag flips only after the fetch returns. A fetch that throws leaves the flag
                // unchanged, and the catch block relies on that to rebuild the url.
                WeShopCommentListView.setSelfOnly(view, false);
            } else {
                // The filter was showing all, so the self filter is added by appending "&self=1"
                // to the base url.
                WeShopCommentListView.getModuleInfo(view).url = WeShopCommentListView.getBaseUrl(view) + "&self=1";
                commentpage = ServerApi.loadShopComments(WeShopCommentListView.getOwnerContext(view), WeShopCommentListView.getModuleInfo(view).url, 1, 20);
                WeShopCommentListView.setSelfOnly(view, true);
            }
            if(commentpage.status.success) {
                // Paging comes from the server. The footer gets noMore when the index equals the
                // count, e.g. page 1 of 1.
                WeShopCommentListView.setPageIndex(view, commentpage.paging.pageIndex);
                WeShopCommentListView.setPageCount(view, commentpage.paging.pageCount);
                if((WeShopCommentListView.getPageIndex(view)) == ((WeShopCommentListView.getPageCount(view)))) {
                    WeShopCommentListView.getListFooter(view).noMore = true;
                } else {
                	WeShopCommentListView.getListFooter(view).noMore = false;
                }
                // An empty result keeps the old list, shows a notice and restores the base url and filter.
                if(((ArrayList)(commentpage.comments)).size() > 0) {
                    WeShopCommentListView.getComments(view).clear();
                    // Copies every comment in server order into the view's list; the loop ends
                    // when the iterator runs out.
                    Iterator iterator = ((ArrayList)(commentpage.comments)).iterator();
                    do {
                        if(!iterator.hasNext()) {
                            break;
                        }
                        Comment comment = (Comment)iterator.next();
                        WeShopCommentListView.getComments(view).add(comment);
                    } while(true);
                    // The UI step is posted only when an adapter exists, because that step calls
                    // notifyDataSetChanged on it.
                    if((WeShopCommentListView.getCommentAdapter(view)) != null)
                        WeShopCommentListView.getUiHandler(view).post(new CommentListUiUpdater(this));
                } else {
                    // The flag was already flipped above, so resetting to the base url and false
                    // undoes a switch to self-only. After a switch to all, these are the values
                    // already set.
                    WeShopCommentListView.getModuleInfo(view).url = WeShopCommentListView.getBaseUrl(view);
                    WeShopCommentListView.setSelfOnly(view, false);
                    WeShopCommentListView.getUiHandler(view).post(new CommentListErrorHandler(this));
                    // The toast is built inside the posted lambda; duration 0 is
                    // Toast.LENGTH_SHORT.
                    WeShopCommentListView.getUiHandler(view).post(() -> Toast.makeText(WeShopCommentListView.getOwnerContext(view), WeShopCommentListView.getOwnerContext(view).getResources().getString(R.string.tip_no_my_comment), 0).show());
                }
            } else {
                // A failed status keeps the list, so the filter and url go back to the ones it shows.
                WeShopCommentListView.setSelfOnly(view, !WeShopCommentListView.isSelfOnly(view));
                // The url is rebuilt from the restored flag. For example, a failed switch to
                // self-only restores false and the plain base url.
                WeShopCommentListView.getModuleInfo(view).url = WeShopCommentListView.getBaseUrl(view) + (WeShopCommentListView.isSelfOnly(view) ? "&self=1" : "");
                WeShopCommentListView.getUiHandler(view).post(new CommentListErrorHandler(this));
                // The lambda can capture commentpage because each branch above assigns it exactly
                // once, making it effectively final.
                WeShopCommentListView.getUiHandler(view).post(() -> WeShopCommentListView.showMessage(view, WeShopCommentListView.getOwnerContext(view), commentpage.status.message));
            }
        } catch(java.lang.Exception exception) {
            exception.printStackTrace();
            // On any exception the UI only dismisses the progress dialog; the url goes back to the
            // filter still shown.
            WeShopCommentListView.getModuleInfo(view).url = WeShopCommentListView.getBaseUrl(view) + (WeShopCommentListView.isSelfOnly(view) ? "&self=1" : "");
            WeShopCommentListView.getUiHandler(view).post(new CommentListErrorHandler(this));
        }
    }
}
