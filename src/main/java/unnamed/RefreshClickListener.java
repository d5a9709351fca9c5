package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

final class RefreshClickListener implements View.OnClickListener
{

    RefreshClickListener(MessageHistoryAdapter adapter)
    {
        owner = adapter;
    }

    /**
     * Shows the clicked view's child (0 is View.VISIBLE) and the loading state, then loads on a
     * new thread.
     */
    public final void onClick(View view) {
        view.findViewById(0x7f0a0042).setVisibility(0);
        WeShopMessageHistroyListView.showLoading(owner.list);
        (new Thread(WeShopMessageHistroyListView.getLoadTask(owner.list))).start();
    }

    private MessageHistoryAdapter owner;
}
