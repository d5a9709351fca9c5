/*
 * Asks the server to cancel the collect for the shop on a detail page, sending the params of the
 * shop's stored collectRecord. Only a successful status posts the result to the page's UI handler;
 * a failed status or an exception, which is just printed, changes nothing.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopDetailPageView;

/**
 * 取消收藏
 * 
 * 
 */
public final class CancelCollectRequest implements Runnable {
	final WeShopDetailPageView view;

	public CancelCollectRequest(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		FollowResult followResult;
		try {
			followResult = ServerApi.cancelCollect(WeShopDetailPageView.getActivity(view),
					WeShopDetailPageView.getDetail(view).shop.collectRecord.params);
			if (followResult.status.success) {
				WeShopDetailPageView.getUiHandler(view).post(
						new CancelCollectResultRunnable(this, followResult));
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
