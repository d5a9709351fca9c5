package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.OptionListActivity;

/**
 * The style row: closes the menu and opens the settings menu.
 */
final class MenuPageClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;

    MenuPageClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        adapter.menuBar.toggle();
        adapter.activity.startActivity(new Intent(adapter.activity, OptionListActivity.class));
    }
}
