/*
 * Launches the action of the second recommended item of the detail page, the entry at index 1,
 * through ActionLauncher with no extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class SecondLinkClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public SecondLinkClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((RecommendItem) WeShopDetailPageView.getDetail(this.view).recommends.get(1)).action, null);
    }
}
