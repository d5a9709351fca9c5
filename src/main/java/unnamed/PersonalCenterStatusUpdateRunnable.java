/*
 * Redraws the follow button and fan count from the stored user info after PersonalCenterReloadTask
 * has replaced it, so the header matches the follow state the server returned.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 更新个人中心显示状态
 * 
 */
final class PersonalCenterStatusUpdateRunnable implements Runnable {
	private PersonalCenterReloadTask task;

	/**
	 * 初始化 <code>PersonalCenterStatusUpdateRunnable</code> 实例
	 */
	PersonalCenterStatusUpdateRunnable(PersonalCenterReloadTask reloadTask) {
		task = reloadTask;
	}

	@Override
	public final void run() {
		// A followed user gets the unfollow label and the follow icon animation. Otherwise the
		// button reads the follow string with TA appended, the same label
		// FollowStatusUpdateRunnable sets.
		if (WeShopPersonalCenterView.getUserInfo(
				task.listener.view).followed) {
			WeShopPersonalCenterView.getFollowButton(
					task.listener.view).setText(
					WeShopPersonalCenterView.getActivity(
							task.listener.view)
							.getResources().getString(
									R.string.unfollow));
			WeShopPersonalCenterView.getFollowIcon(
					task.listener.view).startAnimation(
					WeShopPersonalCenterView.getFollowAnimation(
							task.listener.view));
		} else {
			WeShopPersonalCenterView.getFollowButton(
					task.listener.view).setText(
					WeShopPersonalCenterView.getActivity(
							task.listener.view)
							.getResources().getString(
									R.string.follow)
							+ "TA");
		}

		// The fan count is shown as stored, unlike the unfollow path, which decrements it first.
		WeShopPersonalCenterView.getFansText(
				task.listener.view).setText(
				WeShopPersonalCenterView.getActivity(
						task.listener.view)
						.getResources().getString(
								R.string.fans)
						+ " "
						+ WeShopPersonalCenterView.getUserInfo(
								task.listener.view).fansCount);
	}
	
}
