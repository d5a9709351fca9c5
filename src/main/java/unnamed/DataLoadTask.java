/*
 * Fetches one page of recent messages off the UI thread, storing the result on the list view and
 * reporting the outcome. It is started both by LoadMoreScrollListener for further pages and by
 * ActivityResultListener after a reset to page 1.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMessageLastListView;

public final class DataLoadTask implements Runnable
{
    public DataLoadTask(WeShopMessageLastListView list)
    {
        listView = list;
    }

    public final void run() {
        // The flag is raised here as well as by the scroll listener, so a reload started after an
        // activity result also blocks further scroll-triggered loads.
        WeShopMessageLastListView.setLoading(listView, true);
        try
        {
            // Requests 20 messages for the view's current page and stores the result, replacing
            // the previous page's result.
            WeShopMessageLastListView.setResult(listView, ServerApi.getLastMessages(WeShopMessageLastListView.getContext(listView), 20, WeShopMessageLastListView.getPage(listView)));
            // A failed status clears the loading flag, posts the server's message to the UI thread
            // and skips onLoadFinished.
            if(!WeShopMessageLastListView.getResult(listView).status.success)
            {
                WeShopMessageLastListView.setLoading(listView, false);
                DataLoadSuccessRunnable successRunnable = new DataLoadSuccessRunnable(this);
                WeShopMessageLastListView.getHandler(listView).post(successRunnable);
                return;
            }
            // Only a successful status reaches here.
            WeShopMessageLastListView.onLoadFinished(listView);
        }
        catch(Exception e)
        {
            // The loading flag is cleared so a later scroll can retry, and the exception's message
            // is shown on the UI thread.
            e.printStackTrace();
            WeShopMessageLastListView.setLoading(listView, false);
            DataLoadErrorRunnable errorRunnable = new DataLoadErrorRunnable(this, e);
            WeShopMessageLastListView.getHandler(listView).post(errorRunnable);
        }
    }

    final WeShopMessageLastListView listView;
}
