/*
 * Opens ShareActivity with the item's title and description and the detail page's action item. The
 * first image URL is added only when the item has at least one image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.ShareActivity;
import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class ShareClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShareClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), ShareActivity.class);
        intent.putExtra("Title", WeShopDetailPageView.getDetail(this.view).item.title);
        // With an empty image list the "ImageURL" extra is left out entirely rather than set to
        // null.
        if (WeShopDetailPageView.getDetail(this.view).item.imageUrls.size() > 0) {
            intent.putExtra("ImageURL", (String) WeShopDetailPageView.getDetail(this.view).item.imageUrls.get(0));
        }
        intent.putExtra("Description", WeShopDetailPageView.getDetail(this.view).item.description);
        intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.view));
        WeShopDetailPageView.getActivity(this.view).startActivity(intent);
    }
}
