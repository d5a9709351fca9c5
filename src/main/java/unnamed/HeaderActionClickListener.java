/*
 * Click handler that launches the header action of the item it was built with, through
 * ActionLauncher in the adapter's context.
 */
package unnamed;

import android.view.View;

final class HeaderActionClickListener implements View.OnClickListener {
    private ItemAdapter adapter;

    private ItemData item;

    HeaderActionClickListener(ItemAdapter adapter, ItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(adapter.context, item.header.action, null);
    }
}
