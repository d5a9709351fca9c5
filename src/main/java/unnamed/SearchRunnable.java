/*
 * Performs one page of a shop item search and hands every outcome to the view's UI handler. It
 * builds the request URL from the user's URL parameters, category id, tag, keywords and the view's
 * current page, then parses the reply into a SearchResponse. On success it updates the item and
 * display lists, the page counters and the list's end flag before posting SearchSuccessRunnable.
 * Failures post SearchFailureRunnable, and exceptions post SearchExceptionRunnable.
 */
package unnamed;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchRunnable implements Runnable {
	final WeShopShopHomeView homeView;
	private long categoryId;
	private String tag;
	private String keywords;

	public SearchRunnable(WeShopShopHomeView homeView, long cid, String t, String k) {
		this.homeView = homeView;
		this.categoryId = cid;
		this.tag = t;
		this.keywords = k;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopShopHomeView.getActivity(this.homeView);
			String key = WeShopShopHomeView.getUserInfo(this.homeView).urlParams;
			long cid = this.categoryId;
			String tag = this.tag;
			String keywords = this.keywords;
			int page = WeShopShopHomeView.getCurrentPage(this.homeView);
			// The keywords are URL-encoded with the platform default charset, and the page size is
			// fixed at 20.
			String url = UrlConfig.getBaseUrl(activity, "")
					+ "/weshop/shop/WsSearchItems." + UrlConfig.pageExtension
					+ "?" + key
					+ "&cid=" + cid 
					+ "&tag=" + tag
					+ "&keywords=" + URLEncoder.encode(keywords) 
					+ "&CurrentPage=" + page
					+ "&PageSize=" + 20
					+ UrlConfig.getCommonParams(activity);

			String content = HttpClient.request(activity, url, 0, true,
					false);
			SearchResponse result = new SearchResponse(content);
			if (result.status.success) {
				// Each successful page is appended to the full item list. A reload then rebuilds
				// the display list from all accumulated items; otherwise the display list holds
				// this page only.
				WeShopShopHomeView.getAllItems(this.homeView).addAll(result.items);
				// 是重载的搜索
				if (WeShopShopHomeView.isReloading(this.homeView)) {
					WeShopShopHomeView.setDisplayList(this.homeView, 
							WeShopShopHomeView.buildDisplayList(this.homeView,
									WeShopShopHomeView.getAllItems(this.homeView)));
					WeShopShopHomeView.setReloading(this.homeView, false);
				} else {
					WeShopShopHomeView.setDisplayList(this.homeView,
							WeShopShopHomeView.buildDisplayList(this.homeView,
									result.items));
				}

				// The page counters come from the reply. For example, currentPage 3 with pageCount
				// 3 sets reachedEnd and stops further loading, while page 2 of 3 clears it.
				WeShopShopHomeView.setCurrentPage(this.homeView, result.page.currentPage);

				WeShopShopHomeView.setPageCount(this.homeView, result.page.pageCount);
				
				// 加载完最后一页，停止加载
				if (WeShopShopHomeView.getCurrentPage(this.homeView) == WeShopShopHomeView.getPageCount(this.homeView)) {
					WeShopShopHomeView.getListView(this.homeView).reachedEnd = true;
				} else {
					WeShopShopHomeView.getListView(this.homeView).reachedEnd = false;
				}
				
				// 成功后
				WeShopShopHomeView.setReloading(this.homeView, false);
				// Only data is changed on this thread; the adapter and dialog are handled in the
				// posted runnable.
				WeShopShopHomeView.getUiHandler(this.homeView).post(new SearchSuccessRunnable(this));
			} else {
				WeShopShopHomeView.getUiHandler(this.homeView).post(new SearchFailureRunnable(this, result));
			}
		} catch (Exception e) {
			WeShopShopHomeView.getUiHandler(this.homeView).post(new SearchExceptionRunnable(this));
			e.printStackTrace();
		}
	}
}
