/*
 * Runs on the worker thread that ItemFavoriteClickListener starts and does the server call. Every
 * screen update is handed to one of four runnables posted to the detail view's UI handler. The
 * local favorite count is changed here, before the post, so the runnables already see the new
 * value. The progress dialog is dismissed once the request finishes or throws.
 */
package unnamed;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopDetailPageView;

// Adds the current item to the favorites or removes it, depending on its current state.
final class FavoriteToggleTask implements Runnable {
    /**
     * Gives every posted runnable access to the same detail page through the listener's view
     * field.
     */
    final ItemFavoriteClickListener owner;

    FavoriteToggleTask(ItemFavoriteClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        try {
            if (WeShopDetailPageView.getDetail(this.owner.view).item.favorite) {
                // Removal goes through ServerApi, while the add branch below builds its request
                // URL itself.
                FavoriteResult removeResult = ServerApi.removeFavorite(WeShopDetailPageView.getActivity(this.owner.view), WeShopDetailPageView.getDetail(this.owner.view).item.itemId, WeShopDetailPageView.getDetail(this.owner.view).item.groupId);
                if (!removeResult.status.success) {
                    WeShopDetailPageView.getUiHandler(this.owner.view).post(new UnfavoriteErrorRunnable(this, removeResult));
                } else {
                    // Only a successful call changes the count; after a failure the count stays as
                    // it was.
                    WeShopDetailPageView.getDetail(this.owner.view).item.favoriteCount -= 1;
                    WeShopDetailPageView.getUiHandler(this.owner.view).post(new FavoriteRemovedRunnable(this, removeResult));
                }
            } else {
                BaseActivity activity = WeShopDetailPageView.getActivity(this.owner.view);
                long itemId = WeShopDetailPageView.getDetail(this.owner.view).item.itemId;
                long groupId = WeShopDetailPageView.getDetail(this.owner.view).item.groupId;
                // Example: item 7 in group 3 gives "/weshop/item/WsUserFavAdd." plus the
                // extension, then "?ItemId=7&gid=3", then the common parameters, all after the
                // base URL.
                String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/item/WsUserFavAdd." + UrlConfig.extension + "?ItemId=" + itemId + "&gid=" + groupId + UrlConfig.getCommonParams(activity);
                // The raw response is parsed into a FavoriteResult, and its status decides which
                // runnable is posted.
                FavoriteResult addResult = new FavoriteResult(HttpClient.request(activity, url, 0, true, false));
                if (!addResult.status.success) {
                    WeShopDetailPageView.getUiHandler(this.owner.view).post(new FavoriteErrorRunnable(this, addResult));
                } else {
                    WeShopDetailPageView.getDetail(this.owner.view).item.favoriteCount += 1;
                    WeShopDetailPageView.getUiHandler(this.owner.view).post(new FavoriteAddedRunnable(this, addResult));
                }
            }
            WeShopDetailPageView.getProgressDialog(this.owner.view).dismiss();
        } catch (Exception e) {
            // Exceptions from either request end here; no runnable is posted, so the screen keeps
            // its previous state.
            WeShopDetailPageView.getProgressDialog(this.owner.view).dismiss();
            e.printStackTrace();
        }
    }
}
