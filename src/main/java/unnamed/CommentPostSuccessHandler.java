/*
 * Runnable posted by CommentPoster after a comment is accepted. It hides the soft keyboard for the
 * comment input, empties the input, resets its background and focus, and puts the returned comment
 * at the top of the list.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopCommentListView;

final class CommentPostSuccessHandler implements Runnable {
    private CommentPoster poster;
    private CommentPostResult result;

    CommentPostSuccessHandler(CommentPoster poster, CommentPostResult result) {
        this.poster = poster;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getInputMethodManager(poster.view).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(poster.view).getWindowToken(), 0);
        WeShopCommentListView.getCommentInput(poster.view).setText("");
        WeShopCommentListView.getCommentInput(poster.view).setBackgroundResource(R.drawable.shape_input_bg);
        WeShopCommentListView.getCommentInput(poster.view).clearFocus();
        // Index 0 makes the new comment first; notifyDataSetChanged then lets the adapter redraw
        // with it.
        WeShopCommentListView.getComments(poster.view).add(0, result.comment);
        WeShopCommentListView.getCommentAdapter(poster.view).notifyDataSetChanged();
    }
}
