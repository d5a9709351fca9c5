/*
 * Retry-button listener of the module page error dialog: it shows the page's progress dialog again
 * and runs the page's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.ModulePageView;

final class ModulePageErrorRetryListener implements android.content.DialogInterface.OnClickListener {
	private ModulePageErrorDialog handler;
    ModulePageErrorRetryListener(ModulePageErrorDialog handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is shown before the thread starts, so it is already up while the load runs.
        ModulePageView.getProgressDialog(handler.loader.page).show();
        (new Thread(ModulePageView.getLoadTask(handler.loader.page))).start();
    }
}
