/*
 * Opens the item's consult action from the detail page, but only when DensityUtil.checkAccess
 * approves the activity. Otherwise the click does nothing, and the launch gets no extra argument.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class ConsultClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ConsultClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (DensityUtil.checkAccess((Context) WeShopDetailPageView.getActivity(this.view))) {
            ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).item.consultAction, null);
        }
    }
}
