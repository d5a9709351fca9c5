/*
 * Negative button of the load-error dialog, which finishes the activity hosting the list view,
 * reached through the dialog runnable's owning load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.CListView;

final class ExitClickListener implements
        android.content.DialogInterface.OnClickListener {
    private LoadErrorDialogRunnable dialog;

    ExitClickListener(LoadErrorDialogRunnable dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListView.getActivity(this.dialog.owner.listView).finish();
    }
}
