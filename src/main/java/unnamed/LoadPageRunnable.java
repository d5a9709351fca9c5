/*
 * Background task that loads one page of the list. It sets the loading flag, fetches favourites or
 * a regular list page depending on the view's style, and stores the result. It then posts either
 * the normal update or, for an unsuccessful status, ShowAdapterRunnable to the UI handler. If
 * anything throws, LoadErrorDialogRunnable is posted instead.
 */
package unnamed;

import cn.zhui.client2793985.view.CListView;

public final class LoadPageRunnable implements Runnable {
    final CListView listView;
    
    public LoadPageRunnable(CListView view) {
        listView = view;
    }
    
    @Override
    public final void run() {
        CListView.setLoading(listView, true);
        try {
            CListView.setLoadError(listView, false);
            // Regular lists are requested 50 entries per page for the current page index, with the
            // query parameters and an empty string as the third argument.
            CListView.setListResult(listView, CListView.getStyle(listView) == ActionLauncher.TYPE_FAVOURITES
                    ? ServerApi.loadFavourites(CListView.getActivity(listView), CListView.getQueryParams(listView), CListView.getPageIndex(listView))
                    : ServerApi.loadList(CListView.getActivity(listView), CListView.getListId(listView), "", CListView.getPageIndex(listView), 50, CListView.getQueryParams(listView)));
            
            if (!CListView.getListResult(listView).status.success) {
                ResponseStatus result = CListView.getListResult(listView).status;
                String title = CListView.getListResult(listView).status.message;
                CListView.getHandler(listView).post(new ShowAdapterRunnable(this, result, title));
            } else {
                CListView.postUpdate(listView);
            }
        } catch (Exception e) {
            // The loading flag is reset here because a thrown load skips the update step, and
            // ScrollLoadListener will not start another page while the flag is set.
            CListView.setLoading(listView, false);
            CListView.getHandler(listView).post(new LoadErrorDialogRunnable(this, e));
        }
    }
}
