/*
 * Click handler for the camera cell. It starts BaseActivity for result with request code 60234,
 * passing an action of type 200007, the first cover entry and the currently selected pictures.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopEvaluationView;

import java.io.Serializable;

final class EvaluationImageClickListener implements View.OnClickListener {
    private EvaluationAdapter adapter;

    EvaluationImageClickListener(EvaluationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.view), BaseActivity.class);
        ActionItem act = new ActionItem();
        act.type = 200007;
        // Uses get(0), so the cover list must hold at least one entry.
        intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(adapter.view).get(0));
        intent.putExtra("ActionItem", act);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.view));
        WeShopEvaluationView.getActivity(adapter.view).startActivityForResult(intent, 60234);
    }
}
