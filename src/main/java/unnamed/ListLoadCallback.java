/*
 * Reload callback that asks the list view to reload its page, using the list view's hosting
 * activity.
 */
package unnamed;

import cn.zhui.client2793985.view.CListView;

public final class ListLoadCallback implements PageReloadCallback {
    private CListView listView;
    
    public ListLoadCallback(CListView view) {
        listView = view;
    }
    
    @Override
    public final void onReload()
    {
        CListView.reloadPage(listView, CListView.getActivity(listView));
    }
}
