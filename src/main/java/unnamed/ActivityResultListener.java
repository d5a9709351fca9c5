/*
 * Restarts the recent-message list from its first page when an activity returns result code 60235:
 * the shown items are cleared, the page is reset to 1, and the list view's load task runs again on
 * a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.view.WeShopMessageLastListView;

public final class ActivityResultListener implements ActivityResultCallback
{
    public ActivityResultListener(WeShopMessageLastListView list)
    {
        listView = list;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code is ignored.
        if(resultCode == 60235)
        {
            // Clearing and notifying first empties the screen before the reload appends fresh
            // rows.
            WeShopMessageLastListView.getItems(listView).clear();
            WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
            // The page must be set before the thread starts, because the load task reads it to
            // pick which page to request.
            WeShopMessageLastListView.setPage(listView, 1);
            Thread thread = new Thread(WeShopMessageLastListView.getLoadTask(listView));
            thread.start();
        }
    }

    private WeShopMessageLastListView listView;
}
