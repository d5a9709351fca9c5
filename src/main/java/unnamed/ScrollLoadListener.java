/*
 * Scroll listener that loads more of the list. When the last row comes into view on a list taller
 * than the screen, it advances the page index, shows the footer and starts the load runnable on a
 * new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CListView;

public final class ScrollLoadListener implements ScrollListener {
    private CListView listView;
    
    public ScrollLoadListener(CListView view) {
        this.listView = view;
    }
    
    @Override
    public final void onScrolled(int firstVisible, int visibleCount, int totalCount) {
        // the end of the list was reached: load the next page
        if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListView.getLastScrollPosition(this.listView))) {
            // Recording the first visible position stops repeated callbacks at the same spot from
            // starting another load; with rows 40 to 49 of 50 visible, only the first callback at
            // position 40 passes.
            CListView.setLastScrollPosition(this.listView, firstVisible);
            // Paging stops once the page index reaches the page count, and no load starts while
            // one is running. Refresh is cleared so that UpdateListRunnable appends the page
            // instead of replacing the list.
            if ((CListView.getPageIndex(this.listView) < CListView.getPageCount(this.listView)) && (!CListView.isLoading(this.listView))) {
                CListView.setRefresh(this.listView, false);
                CListView.nextPage(this.listView);
                CListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
                new Thread(CListView.getLoadRunnable(this.listView)).start();
            }
        }
    }
}
