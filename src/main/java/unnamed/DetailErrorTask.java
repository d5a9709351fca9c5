/*
 * Posted to the UI thread when loading the order detail throws, and shows the exception's message
 * through the page's message helper.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopOrderDetailPage;

final class DetailErrorTask implements Runnable {
    private DetailLoadTask parent;
    private Exception error;

    DetailErrorTask(DetailLoadTask detailLoadTask, Exception exc) {
        this.parent = detailLoadTask;
        this.error = exc;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.parent.page, WeShopOrderDetailPage.getActivity(this.parent.page), this.error.getMessage());
    }
}
