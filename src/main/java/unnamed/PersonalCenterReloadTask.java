/*
 * Reloads page 1 of the personal center in the background, 20 per page, only to refresh the user
 * info. On a successful status it stores the new user info and posts
 * PersonalCenterStatusUpdateRunnable; otherwise nothing changes.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 重新加载个人中心内容
 * 
 */
final class PersonalCenterReloadTask implements Runnable {
	final PersonalCenterResultCallback listener;

	/**
	 * 初始化 <code>PersonalCenterReloadTask</code> 实例
	 */
	PersonalCenterReloadTask(PersonalCenterResultCallback callback) {
		listener = callback;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void run() {
		try {
			final ApiResult apiResult = ServerApi.fetchPage(
					WeShopPersonalCenterView.getActivity(
							listener.view),
					WeShopPersonalCenterView.getActionItem(
							listener.view).params, 1, 20);

			if (apiResult.status.success) {
				// The user info is replaced on this thread before the update is posted, so the
				// posted runnable reads the new values.
				WeShopPersonalCenterView.setUserInfo(
						listener.view,
						apiResult.userInfo);
				WeShopPersonalCenterView.getHandler(
						listener.view).post(new PersonalCenterStatusUpdateRunnable(this));
			}

		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

}
