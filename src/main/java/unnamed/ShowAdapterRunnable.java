/*
 * Runs on the UI handler when a page load returns an unsuccessful status. It shows the view's
 * error dialog for that status and replaces the list's adapter with a single row holding the
 * status message.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowAdapterRunnable implements Runnable{
    private LoadPageRunnable owner;
    private ResponseStatus result;
    private String title;

    ShowAdapterRunnable(LoadPageRunnable owner,
            ResponseStatus result, String title) {
        this.owner = owner;
        this.result = result;
        this.title = title;
    }

    @Override
    public final void run() {
        owner.listView.showErrorDialog(CListView.getActivity(owner.listView), result);
        // The one-row list puts the message under the key "text", which the adapter binds into the
        // itemtext view of the item_list_item layout.
        ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map = new HashMap<String, Object>();
        
        map.put("text", title);
        list.add(map);
        
        SimpleListAdapter adapter = new SimpleListAdapter(CListView.getActivity(owner.listView),
                list, R.layout.item_list_item, new String[] { "text" },
                new int[] { R.id.itemtext });
        CListView.getListView(owner.listView).setAdapter(adapter);
    }
}
