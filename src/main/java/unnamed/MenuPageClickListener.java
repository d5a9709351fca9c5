package unnamed;

import android.view.View;

/**
 * The style row: closes the menu; the style screen is not part of this build.
 */
final class MenuPageClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;

    MenuPageClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        adapter.menuBar.toggle();
    }
}
