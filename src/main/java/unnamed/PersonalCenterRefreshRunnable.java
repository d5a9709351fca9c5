/*
 * Applies one fetched page of the list loaded by PersonalCenterSecondListLoader on the handler's
 * thread. It stores the page index and count, sets reachedEnd, and closes the progress dialog. It
 * then merges the items into the second list and shows either the list or the empty view. Unlike
 * the other tabs, the items go to PersonalCenterAdapter as they are, without pairing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 刷新个人中心界面
 * 
 */
final class PersonalCenterRefreshRunnable implements Runnable {
	private PersonalCenterSecondListLoader owner;
	private ApiResult data;

	/**
	 * 初始化 <code>PersonalCenterRefreshRunnable</code> 实例
	 */
	PersonalCenterRefreshRunnable(PersonalCenterSecondListLoader loader,
			ApiResult apiResult) {
		owner = loader;
		data = apiResult;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void run() {

		WeShopPersonalCenterView.setSecondPageIndex(owner.view,
				data.pageInfo.currentPage);
		WeShopPersonalCenterView.setSecondPageCount(owner.view,
				data.pageInfo.pageCount);

		// reachedEnd is true only when the current page equals the page count, for example page 2
		// of 2.
		if (WeShopPersonalCenterView.getSecondPageIndex(owner.view) == WeShopPersonalCenterView.getSecondPageCount(owner.view)) {
			WeShopPersonalCenterView.getListView(owner.view).reachedEnd = true;
		} else {
			WeShopPersonalCenterView.getListView(owner.view).reachedEnd = false;
		}

		WeShopPersonalCenterView.getProgressDialog(owner.view).dismiss();

		WeShopPersonalCenterView.setSecondResult(owner.view,
				data);
		// Later pages append to the existing second list and only notify the adapter, without
		// reassigning its items.
		if (WeShopPersonalCenterView.getSecondPageIndex(owner.view) > 1) {
			WeShopPersonalCenterView.getSecondList(owner.view).addAll(
					data.itemList);
			WeShopPersonalCenterView.getSecondAdapter(owner.view)
					.notifyDataSetChanged();
		} else {
			// Page 1 replaces the second list. During a refresh with an existing adapter, the
			// page's items are swapped into the adapter and the flag is cleared. Otherwise a new
			// adapter is built over the list and set on the list view.
			WeShopPersonalCenterView.setSecondList(owner.view,
					data.itemList);
			if (WeShopPersonalCenterView.isRefreshing(owner.view)
					&& WeShopPersonalCenterView.getSecondAdapter(owner.view) != null) {
				WeShopPersonalCenterView.getSecondAdapter(owner.view).items = data.itemList;
				WeShopPersonalCenterView.getSecondAdapter(owner.view)
						.notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(owner.view, false);
			} else {
				WeShopPersonalCenterView.setSecondAdapter(
						owner.view,
						new PersonalCenterAdapter(owner.view, WeShopPersonalCenterView.getActivity(owner.view),
								WeShopPersonalCenterView.getSecondList(owner.view)));
				WeShopPersonalCenterView.getListView(owner.view).setAdapter(
						WeShopPersonalCenterView.getSecondAdapter(owner.view));
			}
		}
		if (WeShopPersonalCenterView.getSecondList(owner.view).size() > 0) {
			WeShopPersonalCenterView.getListView(owner.view).setVisibility(
					View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(
					View.GONE);
		} else {
			WeShopPersonalCenterView.getListView(owner.view).setVisibility(
					View.GONE);
			WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.VISIBLE);
		}
	}

}
