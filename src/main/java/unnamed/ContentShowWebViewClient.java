/*
 * WebView client for the content view. It routes link taps through ServerApi.handleUrl: content
 * pages reload inside the app, indexed actions launch, and handled URLs load in the WebView. It
 * also records visited URLs in the view's own back stack and updates the forward arrow after each
 * page. Error toasts are posted to the UI handler, and loads are cancelled on any SSL error.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.ContentShowView;

public final class ContentShowWebViewClient extends WebViewClient {
	final ContentShowView view;
	private HtmlPageInfo actions;

	public ContentShowWebViewClient(ContentShowView view, HtmlPageInfo _actions) {
		super();
		this.view = view;
		actions = _actions;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		this.view.mHandler.post(new WebViewErrorToast(this, description));
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		ServerApi.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		// Reloads leave both stacks untouched. A new navigation clears the forward stack and, for
		// URLs marked as handled, pushes onto the back stack. A Jump.aspx link under the base URL
		// is not pushed.
		if (!isReload) {
			this.view.historyforward.clear();
			if (this.view.IsOrgURL) {
				if (url.indexOf("Jump.aspx?") < 0
						|| !url.startsWith(UrlConfig.getBaseUrl(view
								.getContext(), ""))) {
					this.view.historyback.push(new HistoryEntry(url, false,
							true));
				}
			}
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		ServerApi.log("ZhuiDebug", "onPageFinished");
		// LoadHtmlRunnable blocks network images while the HTML loads; they are allowed again once
		// the page finishes.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		// The forward arrow shows as full when the view's own forward stack has more than one
		// entry or the WebView itself can go forward.
		if (this.view.historyforward.size() > 1 || this.view.webView.canGoForward()) {
			this.view.forward.setImageResource(R.drawable.arrow_forward_full);
		} else
			this.view.forward.setImageResource(R.drawable.arrow_forward_empty);
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlAction aUri = ServerApi.handleUrl(this.view.context, url);
		// Stored so the next history update knows whether to record this URL.
		this.view.IsOrgURL = aUri.handled;
		// Content pages are fetched on a background thread, using the new URL or NavID when either
		// is non-empty. The page then scrolls to the top with a toast on the UI thread.
		if (aUri.isContentPage) {
			if (!aUri.url.equals("")) {
				this.view.url = aUri.url;
			}
			if (!aUri.navId.equals("")) {
				this.view.NavID = aUri.navId;
			}
			Thread aThread = new Thread(this.view.loadContent);
			aThread.start();
			this.view.mHandler.post(new ScrollToTopRunnable(this));
		} else {
			if (aUri.type == UrlActionType.ACTION) {
				// The value is an index into the page's actions. For example, value 2 with three
				// actions launches the third; an out-of-range index does nothing.
				if (actions.actions.size() > Integer.parseInt(aUri.value)) {
					ActionItem aItem = (ActionItem) actions.actions.get(Integer
							.parseInt(aUri.value));
					ActionLauncher.launch(this.view.context, aItem, null);
				}

			} else {
				if (aUri.handled) {
					super.shouldOverrideUrlLoading(view, url);
					// Only this branch returns false, so the WebView loads the URL itself; every
					// other path consumes it.
					return false;
				} else if (aUri.type == UrlActionType.ACTIONGROUP) {
					int index = Integer.parseInt(aUri.value);
					ServerApi.handleUrl(this.view.context, "actionitems:"
							+ index);
					return true;
				}
			}

		}
		return true;
	}
}
