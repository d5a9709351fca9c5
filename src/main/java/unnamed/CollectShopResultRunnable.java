/*
 * Applies a successful collect to the shop detail page. It toasts a confirmation, switches the
 * label to the collected text and sets canCollect to false.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopDetailPageView;

final class CollectShopResultRunnable implements Runnable {
	private CollectShopRequest parent;
	private FollowResult result;

	CollectShopResultRunnable(final CollectShopRequest parent,
			final FollowResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(parent.view.getContext(),
				WeShopDetailPageView.getActivity(parent.view).getResources().getString(
						R.string.tips_shop_collect_ok), Toast.LENGTH_SHORT)
				.show();
		WeShopDetailPageView.getCollectLabel(parent.view).setText(R.string.label_collected);

		WeShopDetailPageView.getDetail(parent.view).shop.canCollect = false;
		// collectRecord is replaced only when the server returned collect info. Its params are
		// what a later cancel-collect sends, so without new info the old record is kept.
		if (result.collectInfo != null) {
			WeShopDetailPageView.getDetail(parent.view).shop.collectRecord = result.collectInfo;
		}
	}

}
