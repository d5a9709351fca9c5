/*
 * Sends the collect request for the shop on a detail page, using the params of the shop's stored
 * collectRequest. Only a successful status posts the result to the UI handler; failures and
 * printed exceptions leave the page unchanged.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopDetailPageView;

/**
 * 收藏网店
 * 
 * 
 */
public final class CollectShopRequest implements Runnable {
	final WeShopDetailPageView view;

	public CollectShopRequest(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		FollowResult followResult;
		try {
			followResult = ServerApi.collect(view.getContext(),
					WeShopDetailPageView.getDetail(view).shop.collectRequest.params);

			if (followResult.status.success) {
				WeShopDetailPageView.getUiHandler(view).post(
						new CollectShopResultRunnable(this, followResult));
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
