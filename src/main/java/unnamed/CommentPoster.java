package unnamed;

import cn.zhui.client2793985.view.WeShopCommentListView;

public final class CommentPoster implements Runnable {
	final WeShopCommentListView view;

    public CommentPoster(WeShopCommentListView view) {
    	this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Two ids are read by position from the url: the value after "=" in the second and
            // third "&" parts. "x?a=1&id=5&sid=9" gives 5 and 9. Any other shape throws, and the
            // post is skipped with the error shown.
            String[] parts = WeShopCommentListView.getModuleInfo(view).url.split("&");
            long itemId = Long.parseLong(parts[1].split("=")[1]);
            long sellerId = Long.parseLong(parts[2].split("=")[1]);
            // Drop the reply target once its prefix is no longer in the input
            if(WeShopCommentListView.getReplyPrefix(view) == null || (WeShopCommentListView.getCommentInput(view).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(view))) == -1) {
                WeShopCommentListView.setReplyCommentId(view, 0L);
                WeShopCommentListView.setReplyUserId(view, 0L);
            }
            CommentPostResult result = ServerApi.postComment(WeShopCommentListView.getOwnerContext(view), itemId, WeShopCommentListView.getCommentInput(view).getText().toString(), WeShopCommentListView.getReplyCommentId(view), WeShopCommentListView.getReplyUserId(view), sellerId, "", "");
            if(result.status.success)
                WeShopCommentListView.getUiHandler(view).post(new CommentPostSuccessHandler(this, result));
            else
                WeShopCommentListView.getUiHandler(view).post(new CommentPostFailureHandler(this, result));
        } catch(Exception e) {
            // Exceptions are logged and their message shown, as a failed status is.
            e.printStackTrace();
            WeShopCommentListView.getUiHandler(view).post(() -> WeShopCommentListView.showMessage(view, WeShopCommentListView.getOwnerContext(view), e.getMessage()));
        }
    }
}
