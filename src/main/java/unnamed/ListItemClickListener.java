/*
 * Marks the tapped ActionItem as the CListView's selected item, then reloads the view through the
 * adapter's activity. The selection is set before reload is called.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CListView;

final class ListItemClickListener  implements View.OnClickListener{
    private ListTextAdapter adapter;
    private ActionItem item;

    ListItemClickListener(ListTextAdapter adapter, ActionItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CListView.setSelectedItem(this.adapter.view, this.item);
        CListView.reload(this.adapter.view, this.adapter.activity);
    }
}
