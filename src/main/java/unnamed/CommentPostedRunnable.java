/*
 * Updates the detail page on the UI thread after a comment is accepted. It resets the input box,
 * puts the returned comment at the top of the in-memory comment list and refreshes the list view,
 * then switches to tab 0.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentPostedRunnable implements Runnable {
    private CommentPostTask parent;
    private CommentPostResult result;

    CommentPostedRunnable(CommentPostTask task, CommentPostResult postResult) {
        this.parent = task;
        this.result = postResult;
    }

    @Override
    public final void run() {
        // Clearing the text, hiding the keyboard, restoring the background and dropping focus put
        // the input box back in its idle state.
        WeShopDetailPageView.getCommentInput(this.parent.owner.view).setText("");
        WeShopDetailPageView.getInputMethodManager(this.parent.owner.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.parent.owner.view).getWindowToken(), 0);
        WeShopDetailPageView.getCommentInput(this.parent.owner.view).setBackgroundResource(R.drawable.shape_input_bg);
        WeShopDetailPageView.getCommentInput(this.parent.owner.view).clearFocus();
        // An absent or empty list gets a fresh list and a new adapter, and the list view is made
        // visible (0 is View.VISIBLE).
        if ((WeShopDetailPageView.getDetail(this.parent.owner.view).comments.list == null) || (WeShopDetailPageView.getDetail(this.parent.owner.view).comments.list.size() <= 0)) {
            WeShopDetailPageView.getDetail(this.parent.owner.view).comments.list = new ArrayList();
            WeShopDetailPageView.getCommentList(this.parent.owner.view).setVisibility(0);
            WeShopDetailPageView.getDetail(this.parent.owner.view).comments.list.add(this.result.comment);
            WeShopDetailPageView.setCommentAdapter(this.parent.owner.view, new ReplyListAdapter(this.parent.owner.view, WeShopDetailPageView.getDetail(this.parent.owner.view).comments.list));
            WeShopDetailPageView.getCommentList(this.parent.owner.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.parent.owner.view));
        } else if ((WeShopDetailPageView.getDetail(this.parent.owner.view).comments.list.size() > 0) && (WeShopDetailPageView.getDetail(this.parent.owner.view).comments.list.size() <= 2)) {
            WeShopDetailPageView.getDetail(this.parent.owner.view).comments.list.add(0, this.result.comment);
            WeShopDetailPageView.getCommentAdapter(this.parent.owner.view).notifyDataSetChanged();
        } else {
            // keep the shortened list at three entries
            WeShopDetailPageView.getDetail(this.parent.owner.view).comments.list.remove(2);
            // Example: three entries A, B, C become A, B after the removal and then N, A, B after
            // this insert.
            WeShopDetailPageView.getDetail(this.parent.owner.view).comments.list.add(0, this.result.comment);
            WeShopDetailPageView.getCommentAdapter(this.parent.owner.view).notifyDataSetChanged();
        }
        this.parent.owner.view.setTab(0);
    }
}
