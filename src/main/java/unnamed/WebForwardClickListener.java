/*
 * Goes forward in the inner web view only when it reports a forward page; otherwise a click does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.InnerWebView;

public final class WebForwardClickListener implements View.OnClickListener {

	private InnerWebView view;
	public WebForwardClickListener(InnerWebView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (view.webView.canGoForward()) {
			view.webView.goForward();
		}
	}

}
