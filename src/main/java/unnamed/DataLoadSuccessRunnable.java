/*
 * Shows the server's status message as a toast; DataLoadTask posts it only when the returned
 * status is not successful.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMessageLastListView;

final class DataLoadSuccessRunnable implements Runnable
{
    DataLoadSuccessRunnable(DataLoadTask task)
    {
        this.task = task;
    }

    public final void run()
    {
        WeShopMessageLastListView.showToast(task.listView, WeShopMessageLastListView.getContext(task.listView), WeShopMessageLastListView.getResult(task.listView).status.message);
    }

    private DataLoadTask task;
}
