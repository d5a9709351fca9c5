/*
 * Shows the server's status message on the logistics view after LogisticsParseRunnable finds a
 * failed status.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopLogisticView;

final class LogisticsEmptyRunnable implements Runnable
{
    LogisticsEmptyRunnable(LogisticsParseRunnable r)
    {
        parseTask = r;
    }

    public final void run()
    {
        // Reaches the view through the parse runnable, then its fetch task and filter listener.
        WeShopLogisticView.showToast(parseTask.fetchTask.filter.view, WeShopLogisticView.getActivity(parseTask.fetchTask.filter.view), parseTask.result.status.message);
    }

    private LogisticsParseRunnable parseTask;
}
