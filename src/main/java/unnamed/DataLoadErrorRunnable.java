/*
 * Shows a failed load's exception message as a toast on the recent-message list view; DataLoadTask
 * posts it to the UI handler.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMessageLastListView;

final class DataLoadErrorRunnable implements Runnable
{
    private DataLoadTask task;
    private Exception error;

    DataLoadErrorRunnable(DataLoadTask task, Exception e)
    {
        this.task = task;
        this.error = e;
    }

    public final void run() {
        WeShopMessageLastListView.showToast(task.listView, WeShopMessageLastListView.getContext(task.listView), error.getMessage());
    }
}
