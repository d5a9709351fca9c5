/*
 * Selects one logistics filter when it is tapped and reloads the entries for it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopLogisticView;

import java.util.List;

public final class LogisticsFilterClickListener implements View.OnClickListener
{
    /**
     * Each listener is bound to one filter item, selected, and to the full list of filter items.
     */
    public LogisticsFilterClickListener(WeShopLogisticView view, List data, ActionItem filter)
    {
        this.view = view;
        items = data;
        selected = filter;
    }

    public final void onClick(View view)
    {
        // Every item is cleared first, so once this item is flagged it is the only selected one.
        for(int i = 0; i < items.size(); i++)
        {
            ActionItem filter = (ActionItem)items.get(i);
            filter.selected = false;
        }

        selected.selected = true;
        // The filter bar is redrawn with the new selection before the fetch starts.
        this.view.updateFilter(items, WeShopLogisticView.getFilterMode(this.view));
        Thread fetchTask = new Thread(new LogisticsFetchTask(this));
        fetchTask.start();
    }

    final WeShopLogisticView view;
    final ActionItem selected;
    private List items;
}
