/*
 * Applies a successful unfollow on the handler's thread. It marks the user as not followed, lowers
 * and shows the fan count, resets the button label, and keeps the server's next follow action when
 * one came back.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 更新关注状态
 * 
 */
final class FollowStatusUpdateRunnable implements Runnable {
	private FollowStatusFetchTask task;
	private FollowResult result;

	FollowStatusUpdateRunnable(FollowStatusFetchTask fetchTask, FollowResult followResult) {
		task = fetchTask;
		result = followResult;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getUserInfo(task.view).followed = false;
		// The pre-decrement changes the stored fansCount before it is shown, so 12 becomes 11 both
		// in the user info and on the label.
		WeShopPersonalCenterView.getFansText(task.view).setText(
				WeShopPersonalCenterView.getActivity(task.view)
						.getResources().getString(R.string.fans)
						+ " "
						+ --WeShopPersonalCenterView.getUserInfo(task.view).fansCount);
		WeShopPersonalCenterView.getFollowButton(task.view).setText(
				WeShopPersonalCenterView.getActivity(task.view).getResources().getString(
						R.string.follow)
						+ "TA");
		if (result.collectInfo != null) {
			WeShopPersonalCenterView.getUserInfo(task.view).followAction = result.collectInfo;
		}
	}

}
