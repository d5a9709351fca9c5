/*
 * Starts FavoriteToggleTask on a new worker thread once DensityUtil.checkAccess approves, after
 * showing the progress dialog that the task later dismisses. A refused check does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class ItemFavoriteClickListener implements View.OnClickListener {
    final WeShopDetailPageView view;

    public ItemFavoriteClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (DensityUtil.checkAccess((Context) WeShopDetailPageView.getActivity(this.view))) {
            WeShopDetailPageView.getProgressDialog(this.view).show();
            new Thread(new FavoriteToggleTask(this)).start();
        }
    }
}
