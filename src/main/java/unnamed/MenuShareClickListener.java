/*
 * A tap toggles the menu, then starts ShareActivity with the page's ActionItem and the adapter's
 * source title as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.ShareActivity;

/**
 * Shares the page the menu belongs to (the menu's title on the home page).
 */
final class MenuShareClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;

    MenuShareClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        adapter.menuBar.toggle();
        // The current action is only available when the activity is a BaseActivity.
        ActionItem page = adapter.activity instanceof BaseActivity ? ((BaseActivity) adapter.activity).currentAction : null;
        // Used when there is no current action or no BaseActivity: a bare ActionItem carrying only
        // the title stands in for the page.
        if (page == null) {
            page = new ActionItem();
            page.title = adapter.sourceTitle;
        }
        Intent intent = new Intent(adapter.activity, ShareActivity.class);
        intent.putExtra("ActionItem", page);
        intent.putExtra("Title", adapter.sourceTitle);
        adapter.activity.startActivity(intent);
    }
}
