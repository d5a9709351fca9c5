/*
 * Runnable that loads the page's module data by key and params and shows it. A failed status is
 * handed to ModulePageUpdater on the UI handler. An exception clears the loading flag, dismisses
 * the progress dialog and posts ModulePageErrorDialog on the error handler.
 */
package unnamed;

import cn.zhui.client2793985.view.ModulePageView;

public final class ModulePageLoader implements Runnable {
	final ModulePageView page;

    public ModulePageLoader(ModulePageView view) {
        page=view;
    }

    @Override
    public final void run() {
        try {
            // A run that finds the loading flag set returns at once without touching the dialog.
            if(ModulePageView.isLoading(page))
                return;
            ModulePageView.setLoading(page, true);
            ModulePageView.setPageData(page, ServerApi.loadModule(ModulePageView.getActivity(page), ModulePageView.getModuleKey(page), ModulePageView.getModuleParams(page)));
            if(!ModulePageView.getModuleData(page).status.success) {
                ResponseStatus result=ModulePageView.getModuleData(page).status;
                ModulePageView.getUiHandler(page).post(new ModulePageUpdater(this, result));
            } else {
                ModulePageView.showPage(page);
                ModulePageView.getProgressDialog(page).dismiss();
            }
        } catch(Exception exception) {
            exception.printStackTrace();
            // Clearing the flag lets the error dialog's retry start a load that is not turned
            // away.
            ModulePageView.setLoading(page, false);
            ModulePageView.getProgressDialog(page).dismiss();
            ModulePageView.getErrorHandler(page).post(new ModulePageErrorDialog(this, exception));
        }
    }
}
