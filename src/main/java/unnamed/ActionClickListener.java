/*
 * Click handler that launches the footer action of the item it was built with, through
 * ActionLauncher in the adapter's context; the item must have a footer.
 */
package unnamed;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    private ItemAdapter adapter;

    private ItemData item;

    ActionClickListener(ItemAdapter adapter, ItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(adapter.context, item.footer.action, null);
    }
}
