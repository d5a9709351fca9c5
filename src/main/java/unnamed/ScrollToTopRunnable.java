package unnamed;

import android.widget.Toast;

/**
 * Posted after new content is requested: scrolls the page to the top and shows a long toast.
 */
final class ScrollToTopRunnable implements Runnable{
	private ContentShowWebViewClient client;
	
	ScrollToTopRunnable(ContentShowWebViewClient aClient) {
		client=aClient;
	}
	
	public final void run() {
		client.view.webView.scrollTo(0, 0);
		Toast.makeText(client.view.context, client.view.context.getString(2131165396), 1).show();
	}
}
