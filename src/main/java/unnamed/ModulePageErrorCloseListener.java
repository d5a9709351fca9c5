/*
 * Close-button listener of the module page error dialog; it finishes the activity that hosts the
 * page of the failed loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.ModulePageView;

final class ModulePageErrorCloseListener implements android.content.DialogInterface.OnClickListener {
	private ModulePageErrorDialog handler;
    ModulePageErrorCloseListener(ModulePageErrorDialog handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getActivity(handler.loader.page).finish();
    }
}
