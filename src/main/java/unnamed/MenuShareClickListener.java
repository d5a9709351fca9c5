package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.R;

/**
 * Shares the menu's title through the system's share sheet.
 */
final class MenuShareClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;

    MenuShareClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        adapter.menuBar.toggle();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, adapter.sourceTitle);
        adapter.activity.startActivity(Intent.createChooser(intent, adapter.activity.getString(R.string.nav_share)));
    }
}
