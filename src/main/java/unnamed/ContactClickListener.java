/*
 * Launches the "more" action of the item's comment section on every click, with no access check
 * first and no extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class ContactClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ContactClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).comments.moreAction, null);
    }
}
