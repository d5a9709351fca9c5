/*
 * Goes back in the inner web view's page history and refreshes the forward arrow, or finishes the
 * activity when there is no page to go back to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.InnerWebView;

public final class WebBackClickListener implements View.OnClickListener {

	private InnerWebView view;
	public WebBackClickListener(InnerWebView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (view.webView.canGoBack()) {
			view.webView.goBack();
			// The arrow is drawn full when historyforward holds more than one entry or the web
			// view reports a forward page, and empty otherwise.
			if (view.historyforward.size() > 1 || view.webView.canGoForward()) {
				view.forward.setImageResource(R.drawable.arrow_forward_full);
			} else {
				view.forward.setImageResource(R.drawable.arrow_forward_empty);
			}
		} else {
			view.context.finish();
		}
	}

}
