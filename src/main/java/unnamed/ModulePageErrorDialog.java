package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.view.ModulePageView;

/**
 * Built on the failing loader's thread and run later from a handler. Offers to retry or to close
 * the page's activity.
 */
final class ModulePageErrorDialog implements Runnable {
	final ModulePageLoader loader;
	private Exception error;

    ModulePageErrorDialog(ModulePageLoader loader,Exception e) {
        this.loader = loader;
        error=e;
    }

    @Override
    public final void run() {
        (new AlertDialog.Builder(ModulePageView.getActivity(loader.page))).setIcon(2130837662).setTitle(2131165224).setMessage(error.getMessage()).setPositiveButton(2131165223, new ModulePageRetryListener2(this)).setNegativeButton(2131165275, new ModulePageErrorCloseListener(this)).show();
    }
}
