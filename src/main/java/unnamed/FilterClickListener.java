/*
 * Launches a fixed action of type 232 with the parameter string "FilterType=0" from the finish
 * view's activity; no data from the view goes into it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopFinishView;

public final class FilterClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public FilterClickListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 232;
        actionItem.params = "FilterType=0";
        ActionLauncher.launch(WeShopFinishView.getActivity(this.view), actionItem, null);
    }
}
