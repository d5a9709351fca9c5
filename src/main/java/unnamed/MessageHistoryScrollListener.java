package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

/**
 * Starts loading the next, older page once the list reaches its top.
 */
public final class MessageHistoryScrollListener implements AbsListView.OnScrollListener {
	private WeShopMessageHistroyListView list;
	
	public MessageHistoryScrollListener(WeShopMessageHistroyListView view) {
		this.list = view;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Load older messages when the top of the list is reached
		if (WeShopMessageHistroyListView.getPage(list) < WeShopMessageHistroyListView.getPageCount(list) && !WeShopMessageHistroyListView.isLoading(list)) {
			// The page is advanced and the flag set before the load starts, so the loader fetches the
			// new page and later scroll events start no second load.
			if (firstVisibleItem == 0) {
				WeShopMessageHistroyListView.showLoading(list);
				(new Thread(WeShopMessageHistroyListView.getLoadTask(list))).start();
			}
		}
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
