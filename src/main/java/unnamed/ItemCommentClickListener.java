package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

/**
 * Posts the typed comment on a worker thread after the access check. CommentPostTask closes the dialog.
 */
public final class ItemCommentClickListener implements View.OnClickListener {
    final WeShopDetailPageView view;

    public ItemCommentClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (DensityUtil.checkAccess((Context) WeShopDetailPageView.getActivity(this.view))) {
            WeShopDetailPageView.getProgressDialog(this.view).show();
            new Thread(new CommentPostTask(this)).start();
        }
    }
}
