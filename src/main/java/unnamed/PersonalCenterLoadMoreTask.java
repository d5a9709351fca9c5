/*
 * Fetches one page of the product tab in the background, 20 items per page, at the view's current
 * product page index. It posts PersonalCenterLoadMoreResultRunnable on a successful status, and
 * DismissDialogOnErrorRunnable on a failed status or any exception.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 加载更多个人中心数据
 * 
 */
public final class PersonalCenterLoadMoreTask implements Runnable {
	final WeShopPersonalCenterView view;

	/**
	 * 初始化 <code>PersonalCenterLoadMoreTask</code> 实例
	 */
	public PersonalCenterLoadMoreTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void run() {
		try {
			// The product tab uses the action item's params with &kid=2 appended.
			String url = WeShopPersonalCenterView.getActionItem(
					view).params + "&kid=2";
			final ApiResult data = ServerApi.fetchPage(WeShopPersonalCenterView
					.getActivity(view), url, WeShopPersonalCenterView
					.getProductPageIndex(view), 20);
			if (data.status.success) {
				// Page index, page count and reachedEnd are written here on the background thread,
				// before the result runnable is posted. reachedEnd is true only when the current
				// page equals the page count, for example page 3 of 3.
				WeShopPersonalCenterView.setProductPageIndex(
						view, data.pageInfo.currentPage);
				WeShopPersonalCenterView.setProductPageCount(
						view, data.pageInfo.pageCount);
				if (WeShopPersonalCenterView.getProductPageIndex(view) == WeShopPersonalCenterView
						.getProductPageCount(view)) {
					WeShopPersonalCenterView
							.getListView(view).reachedEnd = true;
				} else {
					WeShopPersonalCenterView
							.getListView(view).reachedEnd = false;
				}
				WeShopPersonalCenterView
						.getHandler(view)
						.post(new PersonalCenterLoadMoreResultRunnable(this, data));
			} else {
				WeShopPersonalCenterView.getHandler(view).post(
						new DismissDialogOnErrorRunnable(this));
			}
		} catch (final Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(
					new DismissDialogOnErrorRunnable(this));
			e.printStackTrace();
		}
	}

}
