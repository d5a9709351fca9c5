/*
 * Runnable posted by the comment page loader after a non-empty page has replaced the list: it
 * hides the progress dialog, shows the filter icon for the current filter and tells the adapter
 * the data changed.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopCommentListView;

final class CommentListUiUpdater implements Runnable {
	private CommentPageLoader loader;

    CommentListUiUpdater(CommentPageLoader loader) {
    	this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(loader.view).dismiss();
        // The loader flips the self-only flag before posting this, so the icon matches the filter
        // that was just loaded.
        if(WeShopCommentListView.isSelfOnly(loader.view))
            WeShopCommentListView.getFilterButton(loader.view).setImageDrawable(WeShopCommentListView.getOwnerContext(loader.view).getResources().getDrawable(R.drawable.filter_mine));
        else
            WeShopCommentListView.getFilterButton(loader.view).setImageDrawable(WeShopCommentListView.getOwnerContext(loader.view).getResources().getDrawable(R.drawable.filter_all));
        WeShopCommentListView.getCommentAdapter(loader.view).notifyDataSetChanged();
    }
}
