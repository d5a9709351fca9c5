/*
 * On resume, this hands the list view's stored result back to the hosting activity's onListLoaded,
 * the same call that ends UpdateListRunnable.
 */
package unnamed;

import cn.zhui.client2793985.view.CListView;

public final class RefreshCallback implements LoadCallback {
    private CListView listView;
    
    public RefreshCallback(CListView view) {
        listView = view;
    }
    
    @Override
    public final void onResume() {
        CListView.getActivity(listView).onListLoaded(CListView.getListResult(listView));
    }
}
