/*
 * Starts the page's stored load task on a new thread, so the order detail is fetched again, when
 * the code it was given is 60235.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopOrderDetailPage;

final class DetailRefreshTask implements Runnable {
    private DetailResultListener parent;
    private int requestCode;

    DetailRefreshTask(DetailResultListener detailResultListener, int i) {
        this.parent = detailResultListener;
        this.requestCode = i;
    }

    @Override
    public final void run() {
        if (this.requestCode == 60235) {
            new Thread(WeShopOrderDetailPage.getLoadTask(this.parent.page)).start();
        }
    }
}
