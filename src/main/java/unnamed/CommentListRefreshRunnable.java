package unnamed;

import cn.zhui.client2793985.view.WeShopCommentListView;

/**
 * 刷新点评列表
 */
public final class CommentListRefreshRunnable implements Runnable {
	private WeShopCommentListView view;

	public CommentListRefreshRunnable(final WeShopCommentListView view) {
		this.view = view;
	}

	/**
	 * Wraps reloadComments so that it can be posted as a Runnable.
	 */
	@Override
	public final void run() {
		WeShopCommentListView.reloadComments(view);
	}
}
