/*
 * Runs on a worker thread to fetch the order detail for the activity's action params and store it
 * on the page. A failed status posts the server message to the UI handler. An exception posts its
 * own message there instead.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopOrderDetailPage;

public final class DetailLoadTask implements Runnable {
    final WeShopOrderDetailPage page;

    public DetailLoadTask(WeShopOrderDetailPage weShopOrderDetailPage) {
        this.page = weShopOrderDetailPage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            WeShopOrderDetailPage.setOrderDetail(this.page, ServerApi.fetchOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getActivity(this.page).actionItem.params));
            if (!WeShopOrderDetailPage.getOrderDetail(this.page).status.success) {
                WeShopOrderDetailPage.getUiHandler(this.page).post(new DetailUpdateTask(this));
            } else {
                // Called on this worker thread, not posted to the UI handler.
                this.page.onDetailLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderDetailPage.getUiHandler(this.page).post(new DetailErrorTask(this, e));
        }
    }
}
