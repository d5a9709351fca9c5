/*
 * Removes the picture at the stored position from the adapter's list, writes that list back as the
 * view's selection and refreshes the grid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopEvaluationView;

/** Removes one picture from the evaluation. */
final class EvaluationDeleteClickListener implements View.OnClickListener {
    private EvaluationAdapter adapter;
    private int position;

    EvaluationDeleteClickListener(EvaluationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        // The position is fixed when the listener is created, so it must still match the list at
        // click time.
        adapter.getItems().remove(position);
        WeShopEvaluationView.setSelectedPics(adapter.view, adapter.getItems());
        adapter.notifyDataSetChanged();
    }
}
