/*
 * Click handler for adding pictures. With at least one cover, it starts BaseActivity for a result,
 * passing an ActionItem of type 200007, the first cover and the current selection. With no covers
 * it posts PicHintRunnable instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PicPickClickListener implements View.OnClickListener {
    final WeShopEvaluationView evaluation;

    public PicPickClickListener(final WeShopEvaluationView p) {
        evaluation = p;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopEvaluationView.getCoverList(evaluation).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(evaluation), BaseActivity.class);
            ActionItem action = new ActionItem();
            action.type = 200007;

            // The cover list entry is cast to Serializable, so its elements must implement it.
            intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(evaluation).get(0));
            intent.putExtra("ActionItem", action);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(evaluation));
            // EvaluationPicsResultListener checks for this same request code, 60234.
            WeShopEvaluationView.getActivity(evaluation).startActivityForResult(intent, 60234);
        } else {
            WeShopEvaluationView.getHandler(evaluation).post(new PicHintRunnable(this));
        }
    }
}
