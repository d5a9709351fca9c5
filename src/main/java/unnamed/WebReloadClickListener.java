/*
 * Reloads the inner web view's current page on each click of the attached view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.InnerWebView;

public final class WebReloadClickListener implements View.OnClickListener {

	private InnerWebView view;
	public WebReloadClickListener(InnerWebView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		view.webView.reload();
	}

}
