/*
 * Retry callback whose onReload does the same as ModulePageReloadListener: it calls
 * ModulePageView.reloadPage on its page view.
 */
package unnamed;

import cn.zhui.client2793985.view.ModulePageView;

public final class ModulePageRetryListener implements
		PageReloadCallback {

	private ModulePageView pageView;
	
	public ModulePageRetryListener(ModulePageView view){
		
		pageView = view;
	}
	
	@Override
	public final void onReload() {

		ModulePageView.reloadPage(pageView);
	}

}
