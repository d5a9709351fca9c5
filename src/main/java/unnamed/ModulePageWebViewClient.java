/*
 * Web client for a module page's WebView. When a page finishes, it turns image loading back on,
 * shows the view, clears the page's loading flag and syncs cookies. SSL errors cancel the load.
 * Link clicks for mailto, geo and tel go to the system, and all other links pass through
 * ServerApi.handleUrl, as in InnerWebViewClient.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2793985.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {

	private ModulePageView pageView;
	
	public ModulePageWebViewClient(ModulePageView view){
		
		pageView = view;
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {

		ServerApi.log("AppDebug","onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {

		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {

		ServerApi.log("AppDebug","onPageFinished");
		super.onPageFinished(view, url);
		// Both image settings are reset on every finished page, whatever they were set to before.
		view.getSettings().setBlockNetworkImage(false);

		view.getSettings().setLoadsImagesAutomatically(true);
		
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(pageView, false);
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

		// These schemes go to whichever app handles ACTION_VIEW, and true keeps the WebView from
		// loading them. If no app handles the scheme, startActivity throws
		// ActivityNotFoundException.
		if(url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(pageView).startActivity(intent);
			
		}
		else
		{
			UrlAction action = ServerApi.handleUrl(ModulePageView.getActivity(pageView),url);
			// Only URLs that handleUrl marks as handled are loaded by the WebView. An ACTIONGROUP
			// action calls handleUrl again with actionitems: plus its numeric value.
			if(action.handled)
			{
				super.shouldOverrideUrlLoading(view, url);
				return false;
			}
			else
			{
				if (action.type == UrlActionType.ACTIONGROUP) {

					int groupId = Integer.parseInt(action.value);
					ServerApi.handleUrl(ModulePageView.getActivity(pageView), "actionitems:" + groupId);
				}
			}
		}

		return true;
	}
}
