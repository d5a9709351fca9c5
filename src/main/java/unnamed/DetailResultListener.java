/*
 * Activity result callback for the order detail page. For result code 60235 it starts a thread
 * whose task then starts the page's reload.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.view.WeShopOrderDetailPage;

public final class DetailResultListener implements ActivityResultCallback {
    final WeShopOrderDetailPage page;

    public DetailResultListener(WeShopOrderDetailPage weShopOrderDetailPage) {
        this.page = weShopOrderDetailPage;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == 60235) {
            new Thread(new DetailRefreshTask(this, resultCode)).start();
        }
    }
}
