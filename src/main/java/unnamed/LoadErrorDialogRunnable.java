/*
 * Posted to the UI handler by LoadPageRunnable when loading throws, this shows a warning dialog
 * with the exception's message. Its retry button restarts loading, and its exit button finishes
 * the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CListView;

final class LoadErrorDialogRunnable implements Runnable {
    final LoadPageRunnable owner;
    private Exception error;

    LoadErrorDialogRunnable(LoadPageRunnable owner,
            Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        // Any failure while building or showing the dialog is caught and dropped, so nothing is
        // reported in that case.
        try {
            new AlertDialog.Builder(CListView.getActivity(owner.listView))
                    .setIcon(R.drawable.warning)
                    .setTitle(R.string.err_internal)
                    .setMessage(error.getMessage())
                    .setPositiveButton(R.string.retry,
                            new RetryClickListener(this))
                    .setNegativeButton(R.string.exit,
                            new ExitClickListener(this)).show();
        } catch (Exception err) {
        }
    }
}
