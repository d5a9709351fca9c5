/*
 * Runs on the UI thread after a page of recent messages has loaded, appending the fetched items to
 * the list view's item list and either refreshing the existing adapter or building the first one.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class AdapterUpdateRunnable implements Runnable
{
    public AdapterUpdateRunnable(WeShopMessageLastListView list)
    {
        listView = list;
    }

    public final void run() {
        // The loading footer is hidden (8 is View.GONE) even when the result is empty, and in that
        // case nothing else changes.
        WeShopMessageLastListView.getFooter(listView).setVisibility(8);
        if(WeShopMessageLastListView.getResult(listView).items.size() > 0)
        {
            ConversationItem itemData;
            // The loop's update clause appends each fetched item in server order after the loop
            // body reads it.
            for(Iterator<ConversationItem> iterator =  WeShopMessageLastListView.getResult(listView).items.iterator(); iterator.hasNext(); WeShopMessageLastListView.getItems(listView).add(itemData))
                itemData = iterator.next();

            // Later pages only notify the adapter, which already exists from page 1; page 1 builds
            // a new MessageListAdapter over the item list and attaches it.
            if(WeShopMessageLastListView.getPage(listView) > 1)
                WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
            else
            {
                MessageListAdapter adapter = new MessageListAdapter(listView, WeShopMessageLastListView.getActivity(listView), null, WeShopMessageLastListView.getItems(listView));

                WeShopMessageLastListView.setAdapter(listView, adapter);
                WeShopMessageLastListView.getListView(listView).setAdapter(WeShopMessageLastListView.getAdapter(listView));
            }
        }
    }

    private WeShopMessageLastListView listView;
}
