package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

/**
 * Posts the typed comment on a worker thread after the access check. SearchTask closes the dialog.
 */
public final class SearchClickListener implements View.OnClickListener {
    final WeShopDetailPageView view;

    public SearchClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (DensityUtil.checkAccess((Context) WeShopDetailPageView.getActivity(this.view))) {
            WeShopDetailPageView.getProgressDialog(this.view).show();
            new Thread(new SearchTask(this)).start();
        }
    }
}
