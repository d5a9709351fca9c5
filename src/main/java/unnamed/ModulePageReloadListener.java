/*
 * Reload callback that hands every onReload straight to ModulePageView.reloadPage for its page
 * view.
 */
package unnamed;

import cn.zhui.client2793985.view.ModulePageView;

public final class ModulePageReloadListener implements PageReloadCallback {

	private ModulePageView pageView;
	
	public ModulePageReloadListener(ModulePageView view){
		
		pageView = view;
	}
	
	@Override
	public final void onReload() {

		ModulePageView.reloadPage(pageView);
	}

}
