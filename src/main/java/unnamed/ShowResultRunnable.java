/*
 * Posted by SubmitRunnable when the API comment post fails; it shows the result's status message
 * through the evaluation view on the handler's thread.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopEvaluationView;

final class ShowResultRunnable implements Runnable {
    private SubmitRunnable parent;

    private CommentPostResult result;

    ShowResultRunnable(SubmitRunnable parent, CommentPostResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(parent.parent.evaluation, WeShopEvaluationView.getActivity(parent.parent.evaluation), result.status.message);
    }
}
