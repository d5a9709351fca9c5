/*
 * Applies a successful add-to-favorites on the UI thread. It shows the favorites strip, switches
 * the icon on, marks the item as a favorite and puts the returned entry first in the thumbnail
 * list. FavoriteToggleTask raised the favorite count it reads before posting this runnable.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopDetailPageView;

final class FavoriteAddedRunnable implements Runnable {
    private FavoriteToggleTask parent;
    private FavoriteResult result;

    FavoriteAddedRunnable(FavoriteToggleTask task, FavoriteResult favoriteResult) {
        this.parent = task;
        this.result = favoriteResult;
    }

    @Override
    public final void run() {
        // 0 is View.VISIBLE, since the section may have been hidden while the list was empty.
        WeShopDetailPageView.getFavoriteSection(this.parent.owner.view).setVisibility(0);
        WeShopDetailPageView.getFavoriteGallery(this.parent.owner.view).setVisibility(0);
        WeShopDetailPageView.updateFavoriteCount(this.parent.owner.view);
        WeShopDetailPageView.getFavoriteIcon(this.parent.owner.view).setImageResource(R.drawable.fav_on);
        WeShopDetailPageView.getDetail(this.parent.owner.view).item.favorite = true;
        WeShopDetailPageView.getDetail(this.parent.owner.view).item.favoriteItems.add(0, this.result.item);
        // The "more" view appears only when the total count exceeds the six thumbnails shown; 8 is
        // View.GONE.
        if (WeShopDetailPageView.getDetail(this.parent.owner.view).item.favoriteCount > 6) {
            WeShopDetailPageView.getMoreFavoritesView(this.parent.owner.view).setVisibility(0);
        } else {
            WeShopDetailPageView.getMoreFavoritesView(this.parent.owner.view).setVisibility(8);
        }
        // at most six entries are shown
        if (WeShopDetailPageView.getDetail(this.parent.owner.view).item.favoriteItems.size() > 6) {
            // Example: a list of six has seven entries after the insert, so index 6, the last one,
            // is dropped.
            WeShopDetailPageView.getDetail(this.parent.owner.view).item.favoriteItems.remove(-1 + WeShopDetailPageView.getDetail(this.parent.owner.view).item.favoriteItems.size());
        }
        // A new adapter is built over the same list and set on the gallery instead of notifying
        // the old one.
        WeShopDetailPageView.setFavoriteAdapter(this.parent.owner.view, new ThumbnailAdapter(this.parent.owner.view, WeShopDetailPageView.getDetail(this.parent.owner.view).item.favoriteItems));
        WeShopDetailPageView.getFavoriteGallery(this.parent.owner.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(this.parent.owner.view));
    }
}
