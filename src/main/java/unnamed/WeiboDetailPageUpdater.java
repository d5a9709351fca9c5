/*
 * Appends a fetched page to the detail view's list on the UI thread: tab 1 feeds the main adapter
 * and tab 2 the comment adapter. In both, the trailing load-more row is replaced by the new items,
 * plus a fresh load-more row when another page exists. It then refreshes the adapter, resizes the
 * list view to its children and always dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboDetailPageUpdater implements
		Runnable {

	private WeiboDetailPageLoader loader;
	
	WeiboDetailPageUpdater(
			WeiboDetailPageLoader weiboDetailPageLoader) {
		this.loader = weiboDetailPageLoader;
	}

	@Override
	public final void run() {
		switch (WeiboDetailPageView.getCurrentTab(loader.view)) {
			case 1:
				if (WeiboDetailPageView.getLoader(loader.view).data.page.items.size() > 0) {
					try {
						// Removing the last entry drops the load-more row added with the previous
						// page, so the new items follow the real content.
						WeiboDetailPageView.getAdapter(loader.view).items.remove(WeiboDetailPageView.getAdapter(loader.view).getCount() - 1);
						
						for(PageItem item : (ArrayList<PageItem>) WeiboDetailPageView.getLoader(loader.view).data.page.items) {
							WeiboDetailPageView.getAdapter(loader.view).items.add(item);
						}
						
						if (WeiboDetailPageView.getLoader(loader.view).data.page.nextPage != null) {
							WeiboDetailPageView.getAdapter(loader.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(loader.view).getString(R.string.loading_more)));
							// The next fetch asks for the page after the one just loaded, for
							// example 2 after 1; with no next page neither the row nor the counter
							// is updated, which ends paging.
							WeiboDetailPageView.setPageCount(loader.view, WeiboDetailPageView.getLoader(loader.view).paging.number + 1);
						}
						
						WeiboDetailPageView.getAdapter(loader.view).notifyDataSetChanged();
						
						loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(loader.view));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			
			case 2:
				if (WeiboDetailPageView.getLoader(loader.view).data.page.items.size() > 0) {
					try {
						// Same steps as tab 1, with the comment adapter and the page number
						// counter.
						WeiboDetailPageView.getCommentAdapter(loader.view).items.remove(WeiboDetailPageView.getCommentAdapter(loader.view).getCount() - 1);
						for(PageItem item : (ArrayList<PageItem>) WeiboDetailPageView.getLoader(loader.view).data.page.items) {
							WeiboDetailPageView.getCommentAdapter(loader.view).items.add(item);
						}
						if (WeiboDetailPageView.getLoader(loader.view).data.page.nextPage != null) {
							WeiboDetailPageView.getCommentAdapter(loader.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(loader.view).getString(R.string.loading_more)));
							WeiboDetailPageView.setPageNumber(loader.view, WeiboDetailPageView.getLoader(loader.view).paging.number + 1);
						}
						
						WeiboDetailPageView.getCommentAdapter(loader.view).notifyDataSetChanged();
						
						loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(loader.view));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
		}
		WeiboDetailPageView.getProgressDialog(loader.view).dismiss();
	}

}
