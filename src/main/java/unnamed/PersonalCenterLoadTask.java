/*
 * Fetches the current page of the main entry tab in the background, 20 entries per page, using the
 * action item's params unchanged. It posts PersonalCenterLoadResultRunnable on a successful
 * status, or DismissDialogOnLoadErrorRunnable on a failed status or any exception.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 加载个人中心内容任务
 * 
 */
public final class PersonalCenterLoadTask implements Runnable {
	final WeShopPersonalCenterView view;

	/**
	 * 初始化 <code>PersonalCenterLoadTask</code> 实例
	 */
	public PersonalCenterLoadTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void run() {
		// 加载个人中心数据
		try {
			final ApiResult data = ServerApi.fetchPage(WeShopPersonalCenterView
					.getActivity(view), WeShopPersonalCenterView
					.getActionItem(view).params, WeShopPersonalCenterView
					.getMainPageIndex(view), 20);
			// Nothing on the view changes from this thread; all page bookkeeping happens in the
			// posted runnable.
			if (data.status.success) {
				WeShopPersonalCenterView
						.getHandler(view)
						.post(new PersonalCenterLoadResultRunnable(this, data));
			} else {
				WeShopPersonalCenterView.getHandler(view).post(
						new DismissDialogOnLoadErrorRunnable(this));
			}
		} catch (final Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(
					new DismissDialogOnLoadErrorRunnable(this));
			e.printStackTrace();
		}
	}
}
