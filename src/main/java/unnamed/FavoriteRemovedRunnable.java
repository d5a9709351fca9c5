/*
 * Applies a successful removal from the favorites on the UI thread. It refreshes the count,
 * switches the icon off, clears the favorite flag and takes the removed entry out of the thumbnail
 * list. If entries remain, the gallery gets a new adapter; if none remain, the strip is hidden.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopDetailPageView;

final class FavoriteRemovedRunnable implements Runnable {
    private FavoriteToggleTask parent;
    private FavoriteResult result;

    FavoriteRemovedRunnable(FavoriteToggleTask task, FavoriteResult favoriteResult) {
        this.parent = task;
        this.result = favoriteResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.updateFavoriteCount(this.parent.owner.view);
        WeShopDetailPageView.getFavoriteIcon(this.parent.owner.view).setImageResource(R.drawable.fav_off);
        WeShopDetailPageView.getDetail(this.parent.owner.view).item.favorite = false;
        // The scan starts at the last index and walks down; an empty list gives -1 and goes
        // straight to the size check.
        int i = -1 + WeShopDetailPageView.getDetail(this.parent.owner.view).item.favoriteItems.size();
        for (; ; ) {
            // remove the last matching entry, then refresh the favorites strip
            if (i >= 0) {
                // Example: ids 5, 9, 5 with removed id 5 match at index 2, leaving 5, 9. At most
                // one entry goes, because control leaves the match test after a removal.
                if (((FavoriteItem) WeShopDetailPageView.getDetail(this.parent.owner.view).item.favoriteItems.get(i)).id == this.result.item.id) {
                    WeShopDetailPageView.getDetail(this.parent.owner.view).item.favoriteItems.remove(i);
                } else {
                    i--;
                    continue;
                }
            }
            // When nothing is left, the break leads to hiding the gallery (4 is View.INVISIBLE)
            // and the whole section (8 is View.GONE).
            if (WeShopDetailPageView.getDetail(this.parent.owner.view).item.favoriteItems.size() <= 0) {
                break;
            }
            // FavoriteToggleTask already lowered the count; above six the "more" view is shown,
            // otherwise it is removed.
            if (WeShopDetailPageView.getDetail(this.parent.owner.view).item.favoriteCount > 6) {
                WeShopDetailPageView.getMoreFavoritesView(this.parent.owner.view).setVisibility(0);
            } else {
                WeShopDetailPageView.getMoreFavoritesView(this.parent.owner.view).setVisibility(8);
            }
            WeShopDetailPageView.setFavoriteAdapter(this.parent.owner.view, new ThumbnailAdapter(this.parent.owner.view, WeShopDetailPageView.getDetail(this.parent.owner.view).item.favoriteItems));
            WeShopDetailPageView.getFavoriteGallery(this.parent.owner.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(this.parent.owner.view));
            return;
        }
        WeShopDetailPageView.getFavoriteGallery(this.parent.owner.view).setVisibility(4);
        WeShopDetailPageView.getFavoriteSection(this.parent.owner.view).setVisibility(8);
    }
}
