package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CListView;

final class ListItemClickListener  implements View.OnClickListener{
    private ListTextAdapter adapter;
    private ActionItem item;

    ListItemClickListener(ListTextAdapter paramListTextAdapter, ActionItem paramActionItem)
    {
        this.adapter = paramListTextAdapter;
        this.item = paramActionItem;
    }

    @Override
    public final void onClick(View paramView) {
        // The selection is set before the reload, so the reload sees the clicked item as selected.
        CListView.setSelectedItem(this.adapter.view, this.item);
        CListView.reload(this.adapter.view, this.adapter.activity);
    }
}
