/*
 * When the shake stops, calls cancel(true) on the detail view's detail task and comment task,
 * skipping either one that is null.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class TaskCancelCallback implements ShakeStopCallback {
    private WeShopDetailPageView view;

    public TaskCancelCallback(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onShakeStop() {
        if (WeShopDetailPageView.getDetailTask(this.view) != null) {
            WeShopDetailPageView.getDetailTask(this.view).cancel(true);
        }
        if (WeShopDetailPageView.getCommentTask(this.view) != null) {
            WeShopDetailPageView.getCommentTask(this.view).cancel(true);
        }
    }
}
