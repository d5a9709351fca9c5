/*
 * Fetches logistics entries for the filter a user selected, on a background thread, then hands the
 * response to LogisticsParseRunnable on the UI thread.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopLogisticView;

final class LogisticsFetchTask implements Runnable
{
    LogisticsFetchTask(LogisticsFilterClickListener listener)
    {
        filter = listener;
    }

    public final void run() {
        LogisticsResponse response;
        try
        {
            // The selected filter item's params decide what is requested.
            response = ServerApi.fetchLogistics(WeShopLogisticView.getActivity(filter.view), filter.selected.params);
            // The progress dialog is dismissed on both the success and the failure path.
            WeShopLogisticView.getProgressDialog(filter.view).dismiss();
            WeShopLogisticView.getHandler(filter.view).post(new LogisticsParseRunnable(this, response));
        }
        catch(Exception e)
        {
            WeShopLogisticView.getProgressDialog(filter.view).dismiss();
            // On an exception nothing is posted, so the list keeps its previous entries.
            e.printStackTrace();
        }
    }

    final LogisticsFilterClickListener filter;
}
