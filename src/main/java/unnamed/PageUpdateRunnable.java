/*
 * Runnable that shows a ResponseStatus message on the detail page, which it reaches through the
 * delete task's listener and that listener's reply adapter.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopDetailPageView;

final class PageUpdateRunnable implements Runnable {
    private ReplyDeleteTask holder;

    private ResponseStatus status;

    PageUpdateRunnable(ReplyDeleteTask holder, ResponseStatus status) {
        this.holder = holder;
        this.status = status;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(holder.listener.parent.view, WeShopDetailPageView.getActivity(holder.listener.parent.view), status.message);
    }
}
