/*
 * Click handler that sets the content action's type to 200010 on the shared item itself, so the
 * change persists, and then launches that action.
 */
package unnamed;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {
    private ItemAdapter adapter;

    private ItemData item;

    LinkClickListener(ItemAdapter adapter, ItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        item.content.action.type = 200010;
        ActionLauncher.launch(adapter.context, item.content.action, null);
    }
}
