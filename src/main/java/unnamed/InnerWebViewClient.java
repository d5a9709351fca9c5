/*
 * Web client for the in-app browser view. Errors and finished pages are passed to the view's
 * handler as runnables, and SSL errors cancel the load. Visited URLs are pushed onto the view's
 * historyback stack. Link clicks go through ServerApi.handleUrl, whose result decides whether the
 * WebView loads them itself.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2793985.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient{
	
	final InnerWebView webView;
	
	public InnerWebViewClient(InnerWebView innerWebView)
	{
		webView = innerWebView;
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {

		webView.mHandler.post(new ReceivedErrorRunnable(this,description));
	}

	@TargetApi(8)
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {

		// Cancelling means a page with any certificate error is not shown.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {

		// Both tests must pass to skip the entry, so a Jump.aspx? URL on another host is still
		// pushed onto the history.
		if (url.indexOf("Jump.aspx?") >= 0 && url.startsWith(UrlConfig.getBaseUrl(view.getContext(),""))) {
			// jump pages of the own server are not kept in the history
		} else {
			webView.historyback.push(new HistoryEntry(url,false,true));
		}
		
	}


	@Override
	public final void onPageFinished(WebView view, String url) {



		view.getSettings().setBlockNetworkImage(false);

		// A null title is stored as an empty string, so OrgTitle is never null after a page
		// finishes.
		webView.OrgTitle = view.getTitle();
		if (webView.OrgTitle == null)
		{
			webView.OrgTitle = "";
		}

		webView.mHandler.post(new PageFinishedRunnable(this));

		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

				
				// handleUrl runs before the host check below, so it is called for every URL,
				// including the redirect host.
				UrlAction action = ServerApi.handleUrl(webView.context,url);
				
				// For this redirect host the intent is sent only to one specific installed
				// package, if that package is found. The method returns false either way, so the
				// WebView also loads the URL.
				if(url.startsWith("http://redirect.simba.taobao.com")){
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					PackageManager pm = webView.context.getPackageManager();
					List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
					for(ResolveInfo info : list)
					{
					    if(info.activityInfo.packageName.equals("com.taobao.taobao"))
					    {
					    	intent.setPackage(info.activityInfo.packageName);
					    	webView.context.startActivity(intent);
					    	break;
					    }
					}
					return false;
				}
				// Returning false lets the WebView load the URLs that handleUrl marks as handled,
				// and true stops every other URL. An ACTIONGROUP action calls handleUrl again with
				// actionitems: plus its value, and a value that is not a number throws
				// NumberFormatException.
				if (action.handled)
				{
	
					super.shouldOverrideUrlLoading(view, url);
					
					return false;

				} else if (action.type == UrlActionType.ACTIONGROUP) {

					int groupId = Integer.parseInt(action.value);
					ServerApi.handleUrl(webView.context, "actionitems:" + groupId);
						
				}

				return true;

	}

}
