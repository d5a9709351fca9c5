/*
 * Opens one action of a tapped grid entry: the first action flagged isDefault, or the first action
 * when none is flagged. An entry with a null or empty action list does nothing.
 */
package unnamed;

import android.view.View;

final class GridImageClickListener implements View.OnClickListener {
    private GridImageAdapter adapter;
    private ListEntry item;

    GridImageClickListener(GridImageAdapter adapter, ListEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if ((this.item.actions != null) && (this.item.actions.size() > 0)) {
            // For example, actions [A, B default, C default] open B, and [A, B] open A.
            ActionItem item = (ActionItem) this.item.actions.get(0);

            // prefer the action marked as default
            for (int i = 0; i < this.item.actions.size(); i++) {
                if (((ActionItem) this.item.actions.get(i)).isDefault) {
                    item = (ActionItem) this.item.actions.get(i);
                    break;
                }
            }
            if (item != null) {
                ActionLauncher.launch(this.adapter.activity, item, null);
            }
        }
    }
}
