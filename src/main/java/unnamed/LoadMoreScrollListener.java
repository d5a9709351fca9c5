/*
 * Starts loading the next page of recent messages when a scroll reaches the end of the list.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMessageLastListView;

public final class LoadMoreScrollListener implements ScrollListener
{
    public LoadMoreScrollListener(WeShopMessageLastListView list)
    {
        listView = list;
    }

    @Override
    public final void onScrolled(int visibleItemCount, int totalItemCount, int maxVisibleItem) {
        // at the end of the list, more pages left and nothing loading yet
        if(totalItemCount < maxVisibleItem && visibleItemCount + totalItemCount == maxVisibleItem && WeShopMessageLastListView.getPage(listView) < WeShopMessageLastListView.getPageCount(listView) && !WeShopMessageLastListView.isLoading(listView)) {
            // Marking the view as loading before the thread starts stops later scroll events from
            // starting a second load of the same page.
            WeShopMessageLastListView.markLoading(listView);
            // The footer is shown (0 is View.VISIBLE); AdapterUpdateRunnable hides it again.
            WeShopMessageLastListView.getFooter(listView).setVisibility(0);
            Thread task = new Thread(WeShopMessageLastListView.getLoadTask(listView));
            task.start();
        }
    }

    private WeShopMessageLastListView listView;
}
