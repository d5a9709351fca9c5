/*
 * Posted to the UI thread when the fetched order detail reports failure, and shows the status
 * message stored on the page.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopOrderDetailPage;

final class DetailUpdateTask implements Runnable {
    private DetailLoadTask parent;

    DetailUpdateTask(DetailLoadTask detailLoadTask) {
        this.parent = detailLoadTask;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.parent.page, WeShopOrderDetailPage.getActivity(this.parent.page), WeShopOrderDetailPage.getOrderDetail(this.parent.page).status.message);
    }
}
