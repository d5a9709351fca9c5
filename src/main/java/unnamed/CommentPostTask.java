/*
 * Sends the comment typed on the detail page to the server from the worker thread that
 * ItemCommentClickListener starts. It first drops a stale reply target, then posts the text with
 * the item and seller ids. The result goes to CommentPostedRunnable or CommentPostErrorRunnable
 * through the view's UI handler. The progress dialog the listener showed is dismissed on both the
 * normal path and the exception path.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopDetailPageView;

final class CommentPostTask implements Runnable {
    /**
     * The two UI runnables reach the same detail view through this field of their parent task.
     */
    final ItemCommentClickListener owner;

    CommentPostTask(ItemCommentClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        try {
            // the reply target is dropped once its prefix is no longer in the input
            if ((WeShopDetailPageView.getReplyPrefix(this.owner.view) == null) || (WeShopDetailPageView.getCommentInput(this.owner.view).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.owner.view)) == -1)) {
                // Zero for both ids means no reply target, so the text is posted as a plain
                // comment.
                WeShopDetailPageView.setReplyCommentId(this.owner.view, 0L);
                WeShopDetailPageView.setReplyUserId(this.owner.view, 0L);
            }
            // The last two arguments are always passed as empty strings.
            CommentPostResult result = ServerApi.postComment(WeShopDetailPageView.getActivity(this.owner.view), WeShopDetailPageView.getItemId(this.owner.view), WeShopDetailPageView.getCommentInput(this.owner.view).getText().toString(), WeShopDetailPageView.getReplyCommentId(this.owner.view), WeShopDetailPageView.getReplyUserId(this.owner.view), WeShopDetailPageView.getDetail(this.owner.view).seller.id, "", "");
            if (result.status.success) {
                WeShopDetailPageView.getUiHandler(this.owner.view).post(new CommentPostedRunnable(this, result));
            } else {
                WeShopDetailPageView.getUiHandler(this.owner.view).post(new CommentPostErrorRunnable(this, result));
            }
            WeShopDetailPageView.getProgressDialog(this.owner.view).dismiss();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            WeShopDetailPageView.getProgressDialog(this.owner.view).dismiss();
        }
    }
}
