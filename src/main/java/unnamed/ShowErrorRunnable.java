package unnamed;

import cn.zhui.client2793985.view.WeShopEvaluationView;

/**
 * Shows the StatusInfo message of a failed order-finish request; SubmitRunnable posts it.
 */
final class ShowErrorRunnable implements Runnable {
    private SubmitRunnable parent;

    private CommodityDetailData status;

    ShowErrorRunnable(SubmitRunnable parent, CommodityDetailData status) {
        this.parent = parent;
        this.status = status;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(parent.parent.evaluation, WeShopEvaluationView.getActivity(parent.parent.evaluation),  status.message);
    }
}
