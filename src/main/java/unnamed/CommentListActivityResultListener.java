/*
 * Reloads the comment list when a returned screen reports result code 222. requestCode and data
 * are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.view.WeShopCommentListView;

/**
 * 点评列表的页面返回监听器
 *
 */
public final class CommentListActivityResultListener implements
		ActivityResultCallback {
	private WeShopCommentListView view;

	public CommentListActivityResultListener(final WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// Any other result code, including a cancelled return, leaves the list as it is.
		if (resultCode == 222) {
			WeShopCommentListView.reloadComments(view);
		}
	}
}
