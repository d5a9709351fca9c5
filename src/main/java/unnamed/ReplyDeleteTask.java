package unnamed;

import cn.zhui.client2793985.view.WeShopDetailPageView;

/** Deletes one comment on the server, then fades its row out or shows why it failed. */
final class ReplyDeleteTask implements Runnable {
	final ReplyDeleteClickListener listener;

	ReplyDeleteTask(ReplyDeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			ResponseStatus status = ServerApi.deleteComment(WeShopDetailPageView.getActivity(listener.parent.view), listener.reply.commentId);
			if (status.success) {
				WeShopDetailPageView.getUiHandler(listener.parent.view).post(new ReplyFadeOutRunnable(this));
			} else {
				WeShopDetailPageView.getUiHandler(listener.parent.view).post(new PageUpdateRunnable(this, status));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
