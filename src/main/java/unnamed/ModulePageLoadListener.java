/*
 * Load callback that answers onResume by asking ModulePageView to load its page again.
 */
package unnamed;

import cn.zhui.client2793985.view.ModulePageView;

public final class ModulePageLoadListener implements LoadCallback {

	private ModulePageView pageView;
	
	public ModulePageLoadListener(ModulePageView view){
		
		pageView = view;
	}
	
	@Override
	public final void onResume() {

		ModulePageView.loadPage(pageView);
	}

}
