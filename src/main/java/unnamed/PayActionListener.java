package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopOrderDetailPage;

/**
 * Click handler that turns off the enabled flag of the loaded order detail's second action, then
 * launches that action from the page's activity.
 */
public final class PayActionListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;

    public PayActionListener(WeShopOrderDetailPage weShopOrderDetailPage) {
        this.page = weShopOrderDetailPage;
    }

    @Override
    public final void onClick(View view) {
        ((ActionItem) WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1)).enabled = false;
        // The detail must already be loaded and hold at least two actions.
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), (ActionItem) WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1), (InnerItem) null);
    }
}
