package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.view.WeShopOrderDetailPage;

/**
 * Result callback for the order detail page; only the result code is looked at.
 */
public final class DetailResultListener implements ActivityResultCallback {
    final WeShopOrderDetailPage page;

    public DetailResultListener(WeShopOrderDetailPage weShopOrderDetailPage) {
        this.page = weShopOrderDetailPage;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        if (i2 == 60235) {
            new Thread(new DetailRefreshTask(this, i2)).start();
        }
    }
}
