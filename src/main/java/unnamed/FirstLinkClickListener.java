/*
 * Launches the action of the first recommended item of the detail page, the entry at index 0,
 * through ActionLauncher with no extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class FirstLinkClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public FirstLinkClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((RecommendItem) WeShopDetailPageView.getDetail(this.view).recommends.get(0)).action, null);
    }
}
