/*
 * Click handler that launches the action item given at construction from the order detail page's
 * activity, with no inner item, as DetailActionListener does.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopOrderDetailPage;

public final class DetailReturnListener implements View.OnClickListener {
    private ActionItem actionItem = null;
    private WeShopOrderDetailPage page;

    public DetailReturnListener(WeShopOrderDetailPage weShopOrderDetailPage, ActionItem actionItem) {
        this.page = weShopOrderDetailPage;
        this.actionItem = actionItem;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), this.actionItem, (InnerItem) null);
    }
}
