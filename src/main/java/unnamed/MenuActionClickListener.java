/*
 * A tap toggles the adapter's menu bar and then launches the stored action through ActionLauncher
 * with the adapter's activity.
 */
package unnamed;

import android.view.View;

final class MenuActionClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;
    private ActionItem item;

    MenuActionClickListener(MenuItemAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        adapter.menuBar.toggle();
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
