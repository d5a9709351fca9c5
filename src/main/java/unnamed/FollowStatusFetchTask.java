/*
 * Sends the cancel-follow request with the user info's cancel action params. On a successful
 * status it posts FollowStatusUpdateRunnable to the view's handler. A failed status or an
 * exception only prints a stack trace and leaves the screen unchanged.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 取消关注状态
 * 
 */
public final class FollowStatusFetchTask implements Runnable {
	final WeShopPersonalCenterView view;

	public FollowStatusFetchTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			final FollowResult result = ServerApi.cancelFollow(
					WeShopPersonalCenterView.getActivity(view),
					WeShopPersonalCenterView.getUserInfo(view).cancelFollowAction.params);
			if (result.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(
						new FollowStatusUpdateRunnable(this, result));
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

	}

}
