/*
 * Loads the view's generated HTML into its WebView with an empty base URL, blocking network images
 * first. ContentShowWebViewClient re-enables images when the page finishes.
 */
package unnamed;

import cn.zhui.client2793985.view.ContentShowView;

public final class LoadHtmlRunnable implements Runnable {
	private ContentShowView view;
	public LoadHtmlRunnable(ContentShowView _view){
		view = _view;
	}

	public final void run() {
		try {
			view.webView.getSettings().setBlockNetworkImage(true);
			ServerApi.log("ZhuiDebug", "ReadyLoadData");
			view.webView.loadDataWithBaseURL("", view.getHtml(),
					"text/html", "utf-8", "");
			ServerApi.log("ZhuiDebug", "StartLoadData");
		} catch (Exception e) {
		}
	}
}
