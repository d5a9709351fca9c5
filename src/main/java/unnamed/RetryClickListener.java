/*
 * Positive button of the load-error dialog, which reruns the list view's load runnable on a new
 * thread and reaches the list view through the dialog's owning load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.CListView;

final class RetryClickListener implements android.content.DialogInterface.OnClickListener {
    private LoadErrorDialogRunnable dialog;

    RetryClickListener(LoadErrorDialogRunnable dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        new Thread(CListView.getLoadRunnable(dialog.owner.listView)).start();
    }
}
