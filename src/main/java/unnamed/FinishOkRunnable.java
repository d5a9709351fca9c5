/*
 * Posted by SubmitRunnable when the API comment post succeeds; on the handler's thread it shows
 * the send-ok toast, sets result code 222 on the evaluation activity and finishes it.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopEvaluationView;

final class FinishOkRunnable implements Runnable {
    private SubmitRunnable parent;

    FinishOkRunnable(SubmitRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(parent.parent.evaluation), R.string.evaluation_send_ok, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(parent.parent.evaluation).setResult(222);
        WeShopEvaluationView.getActivity(parent.parent.evaluation).finish();
    }
}
