/*
 * Handles the retry button of the grid error dialog: it shows the view's progress dialog again and
 * starts a new thread that runs the view's load task, repeating the failed load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.CListGridView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    private GridErrorTask errorTask;

    ErrorDialogRetryListener(GridErrorTask errorTask)
    {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGridView.getProgressDialog(this.errorTask.loader.view).show();
        new Thread(CListGridView.getLoadTask(this.errorTask.loader.view)).start();
    }
}
