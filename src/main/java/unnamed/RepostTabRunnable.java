/*
 * Switches the post page to the repost tab. The repost tab gets the selected color and the comment
 * tab the plain one, and the list is given the page's adapter.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeiboDetailPageView;

/** Switches the post page to the repost tab and shows the repost list. */
final class RepostTabRunnable implements Runnable {
    private RepostTabClickListener listener;

    RepostTabRunnable(RepostTabClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        WeiboDetailPageView view = listener.binder.view;
        WeiboDetailPageView.getRepostTab(view).setTextColor(view.getResources().getColor(R.color.weibo_tab_selected));
        WeiboDetailPageView.getCommentTab(view).setTextColor(view.getResources().getColor(R.color.weibo_tab));
        WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getAdapter(view));
        // The height is recomputed after setAdapter, since it is measured from the rows the new
        // adapter supplies.
        view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(view));
        // The progress dialog closes only after the list is filled and sized.
        WeiboDetailPageView.getProgressDialog(view).dismiss();
        WeiboDetailPageView.setCurrentTab(view, (byte) 1);
    }
}
