/*
 * Sets result code 1 on the finish view's activity only when the reported code is 4; every other
 * code is ignored.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopFinishView;

public final class ResultCallback implements ResultListener {
    private WeShopFinishView view;

    public ResultCallback(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onResultCode(int code) {
        if (code == 4) {
            WeShopFinishView.getActivity(this.view).setResult(1);
        }
    }
}
