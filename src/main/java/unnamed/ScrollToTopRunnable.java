/*
 * Posted to the UI handler after a content page load starts. It scrolls the WebView to the top and
 * shows a long content-loading toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.R;

final class ScrollToTopRunnable implements Runnable{
	private ContentShowWebViewClient client;
	
	ScrollToTopRunnable(ContentShowWebViewClient aClient) {
		client=aClient;
	}
	
	public final void run() {
		client.view.webView.scrollTo(0, 0);
		Toast.makeText(client.view.context, client.view.context.getString(R.string.content_loading), 1).show();
	}
}
