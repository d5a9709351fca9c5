/*
 * Shows a module page once its data is present. Module HTML is loaded into the WebView with the
 * server base URL. Otherwise the native content view is shown, with an optional background colour
 * and image, and filled by the view's loader. loadPage is called at the end in both cases.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.ModulePageView;

public final class ModulePageRefresher implements Runnable {

	private ModulePageView pageView;
	
	public ModulePageRefresher(ModulePageView view){
		
		pageView = view;
	}
	
	@Override
	public final void run() {

		if (!ModulePageView.getModuleData(pageView).html.equals(""))
		{
			ModulePageView.getContentView(pageView).setVisibility(View.GONE);
			ModulePageView.getWebView(pageView).setVisibility(View.VISIBLE);
			ModulePageView.getWebView(pageView).loadDataWithBaseURL(UrlConfig.getBaseUrl(ModulePageView.getActivity(pageView), ""), ModulePageView.getModuleData(pageView).html,
					"text/html", "utf-8", "");
		}
		else
		{
			ModulePageView.getWebView(pageView).setVisibility(View.GONE);
			ModulePageView.getContentView(pageView).setVisibility(View.VISIBLE);
			// Zero means no colour, so a colour value of 0 is never applied.
			if(ModulePageView.getModuleData(pageView).backgroundColor != 0){
				ModulePageView.getContentView(pageView).setBackgroundColor(ModulePageView.getModuleData(pageView).backgroundColor);
			}

			if (ModulePageView.getModuleData(pageView).backgroundUrl != null 
					&& !ModulePageView.getModuleData(pageView).backgroundUrl.equals(""))
			{
				BackgroundImageLoader loader = new BackgroundImageLoader(ModulePageView.getActivity(pageView),ModulePageView.getContentView(pageView),
						ModulePageView.getModuleData(pageView).backgroundUrl);
				loader.execute();
			}

			ModulePageView.getLoader(pageView).load(ModulePageView.getModuleData(pageView), ModulePageView.getActivity(pageView));

			// The loading flag is cleared here only on the native path; for HTML,
			// ModulePageWebViewClient clears it in onPageFinished.
			ModulePageView.setLoading(pageView, false);
		}

		ModulePageView.loadPage(pageView);
	}
}
