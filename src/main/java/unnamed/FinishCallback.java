/*
 * When the finish flow reports it is done, sets result code 1 on the finish view's activity.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopFinishView;

public final class FinishCallback implements FinishListener {
    private WeShopFinishView view;

    public FinishCallback(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onDone() {
        WeShopFinishView.getActivity(this.view).setResult(1);
    }
}
