/*
 * Runnable posted on the page's error handler when loading a module page throws. It shows a
 * warning dialog with the exception's message, a retry button that restarts the load, and a close
 * button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
	/**
	 * Package-visible so that both button listeners can reach the page through the loader.
	 */
	final ModulePageLoader loader;
	private Exception error;

    ModulePageErrorDialog(ModulePageLoader loader,Exception e) {
        this.loader = loader;
        error=e;
    }

    @Override
    public final void run() {
        (new AlertDialog.Builder(ModulePageView.getActivity(loader.page))).setIcon(R.drawable.warning).setTitle(R.string.err_internal).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new ModulePageErrorRetryListener(this)).setNegativeButton(R.string.close, new ModulePageErrorCloseListener(this)).show();
    }
}
