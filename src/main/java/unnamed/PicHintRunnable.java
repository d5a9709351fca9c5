/*
 * Posted by PicPickClickListener when there are no covers; it shows the max_evaluation_pics_hint
 * string through the evaluation view's message display on the handler's thread.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopEvaluationView;

final class PicHintRunnable implements Runnable {
    private PicPickClickListener listener;

    PicHintRunnable(PicPickClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(listener.evaluation, WeShopEvaluationView.getActivity(listener.evaluation),
                WeShopEvaluationView.getActivity(listener.evaluation).getString(R.string.max_evaluation_pics_hint));
    }
}
