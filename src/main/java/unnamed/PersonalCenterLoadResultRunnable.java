/*
 * Applies one fetched page of the main entry tab on the handler's thread. It records the page
 * index and count, sets reachedEnd, and closes the progress dialog. It then merges the entries
 * into the main list and shows either the list or the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 加载个人中心内容任务执行结果处理
 * 
 */
final class PersonalCenterLoadResultRunnable implements Runnable {
	private PersonalCenterLoadTask task;
	private ApiResult data;

	/**
	 * 初始化 <code>PersonalCenterLoadResultRunnable</code> 实例
	 */
	PersonalCenterLoadResultRunnable(PersonalCenterLoadTask loadTask, ApiResult apiResult) {
		task = loadTask;
		data = apiResult;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void run() {
		// Unlike the product tab, the page bookkeeping for this tab happens here on the handler's
		// thread, not in PersonalCenterLoadTask.
		WeShopPersonalCenterView.setMainPageIndex(task.view
				, data.pageInfo.currentPage);
		WeShopPersonalCenterView.setMainPageCount(task.view
				, data.pageInfo.pageCount);

		if (WeShopPersonalCenterView.getMainPageIndex(task.view) == WeShopPersonalCenterView
				.getMainPageCount(task.view)) {
			WeShopPersonalCenterView.getListView(task.view)
					.reachedEnd = true;
		} else {
			WeShopPersonalCenterView.getListView(task.view)
					.reachedEnd = false;
		}

		WeShopPersonalCenterView.getProgressDialog(task.view)
				.dismiss();

		WeShopPersonalCenterView.setMainResult(task.view,
				data);

		// Pages after the first append their entries and rebuild the pairs from the whole main
		// list, so after pages 1 and 2 the adapter covers both pages' entries.
		if (WeShopPersonalCenterView.getMainPageIndex(task.view) > 1) {
			WeShopPersonalCenterView.getMainList(task.view)
					.addAll(data.entryList);
			WeShopPersonalCenterView.setMainPairs(task.view,
					WeShopPersonalCenterView.toPairs(task.view,
							WeShopPersonalCenterView.getMainList(task.view)));
			WeShopPersonalCenterView.getMainAdapter(task.view)
					.items = WeShopPersonalCenterView
					.getMainPairs(task.view);
			WeShopPersonalCenterView.getMainAdapter(task.view)
					.notifyDataSetChanged();
		} else {
			// Page 1 replaces the main list with this page's entries. The adapter is updated, and
			// the refreshing flag cleared, only when a refresh is running and an adapter already
			// exists.
			WeShopPersonalCenterView.setMainList(task.view,
					data.entryList);
			if (WeShopPersonalCenterView.isRefreshing(task.view)
					&& WeShopPersonalCenterView.getMainAdapter(task.view) != null) {
				WeShopPersonalCenterView.setRefreshing(task.view,
						false);
				WeShopPersonalCenterView.setMainPairs(task.view,
						WeShopPersonalCenterView.toPairs(task.view, data.entryList));
				WeShopPersonalCenterView.getMainAdapter(task.view).items = WeShopPersonalCenterView
						.getMainPairs(task.view);
				WeShopPersonalCenterView.getMainAdapter(task.view)
						.notifyDataSetChanged();
			}
		}

		if (WeShopPersonalCenterView.getMainList(task.view)
				.size() > 0) {
			WeShopPersonalCenterView.getListView(task.view)
					.setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(task.view)
					.setVisibility(View.GONE);
		}
	}

}
