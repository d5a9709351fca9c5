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
            String s = WeShopCommentListView.getModuleInfo(view).url;
            String as[] = s.split("&");
            String s1 = as[1];
            long l = Long.parseLong(s1.split("=")[1]);
            String s2 = as[2];
            long l1 = Long.parseLong(s2.split("=")[1]);
            // Drop the reply target once its prefix is no longer in the input
            if(WeShopCommentListView.getReplyPrefix(view) == null || (WeShopCommentListView.getCommentInput(view).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(view))) == -1) {
                WeShopCommentListView.setReplyCommentId(view, 0L);
                WeShopCommentListView.setReplyUserId(view, 0L);
            }
            CommentPostResult commentpostresult = ServerApi.postComment(WeShopCommentListView.getOwnerContext(view), l, WeShopCommentListView.getCommentInput(view).getText().toString(), WeShopCommentListView.getReplyCommentId(view), WeShopCommentListView.getReplyUserId(view), l1, "", "");
            if(commentpostresult.status.success)
                WeShopCommentListView.getUiHandler(view).post(new CommentPostSuccessHandler(this, commentpostresult));
            else
                WeShopCommentListView.getUiHandler(view).post(new CommentPostFailureHandler(this, commentpostresult));
        } catch(java.lang.Exception exception) {
            // Exceptions are logged and their message shown, as a failed status is.
            exception.printStackTrace();
            WeShopCommentListView.getUiHandler(view).post(() -> WeShopCommentListView.showMessage(view, WeShopCommentListView.getOwnerContext(view), exception.getMessage()));
        }
    }
}
