/*
 * Applies a successful cancel-collect to the shop detail page: a confirmation toast, the label
 * reset to the collect text, and canCollect set true. When the server returned it, the new collect
 * request is stored as well.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopDetailPageView;

final class CancelCollectResultRunnable implements Runnable {
	private CancelCollectRequest parent;
	private FollowResult result;

	CancelCollectResultRunnable(final CancelCollectRequest parent,
			final FollowResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(
				WeShopDetailPageView.getActivity(parent.view),
				WeShopDetailPageView.getActivity(parent.view).getResources()
						.getString(R.string.tips_shop_cancel_collect_ok),
				Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getCollectLabel(parent.view).setText(
				R.string.label_collect_shop);

		WeShopDetailPageView.getDetail(parent.view).shop.canCollect = true;
		// With no cancelInfo the previous collectRequest is kept, so a later collect still has
		// params to send.
		if (result.cancelInfo != null) {
			WeShopDetailPageView.getDetail(parent.view).shop.collectRequest = result.cancelInfo;
		}
	}

}
