/*
 * Runnable posted when a module load returns an unsuccessful status; it asks the page to show its
 * status dialog for that status in the page's activity.
 */
package unnamed;

import cn.zhui.client2793985.view.ModulePageView;

final class ModulePageUpdater implements Runnable {
	private ResponseStatus result;
	private ModulePageLoader loader;
	
    ModulePageUpdater(ModulePageLoader loader,ResponseStatus result) {
    	this.loader=loader;
        this.result=result;
    }

    @Override
    public final void run() {
        loader.page.showStatusDialog(ModulePageView.getActivity(loader.page), result);
    }
}
