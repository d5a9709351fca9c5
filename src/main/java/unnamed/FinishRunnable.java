/*
 * Posted by SubmitRunnable when the order-finish URL request succeeds; it shows the same send-ok
 * toast as FinishOkRunnable but sets result code 60235 before finishing the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopEvaluationView;

final class FinishRunnable implements Runnable {
    private SubmitRunnable parent;

    FinishRunnable(SubmitRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(parent.parent.evaluation), R.string.evaluation_send_ok, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(parent.parent.evaluation).setResult(60235);
        WeShopEvaluationView.getActivity(parent.parent.evaluation).finish();
    }
}
