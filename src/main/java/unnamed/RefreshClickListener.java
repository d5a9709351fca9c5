/*
 * Retries loading the message history when the clicked view is tapped, showing its progress
 * indicator first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

final class RefreshClickListener implements View.OnClickListener
{

    RefreshClickListener(MessageHistoryAdapter adapter)
    {
        owner = adapter;
    }

    public final void onClick(View view) {
        // The progress view is looked up inside the clicked view, not the whole screen; 0 is
        // View.VISIBLE.
        view.findViewById(R.id.activity_product_list_refresh_progress).setVisibility(0);
        // The list view is put into its loading state before the load task starts on a new thread.
        WeShopMessageHistroyListView.showLoading(owner.list);
        (new Thread(WeShopMessageHistroyListView.getLoadTask(owner.list))).start();
    }

    private MessageHistoryAdapter owner;
}
