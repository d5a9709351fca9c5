/*
 * Deletes one cart entry on the server for the row behind a delete listener. It then posts either
 * an animation runnable or an error display to the cart view's UI handler.
 */
package unnamed;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.view.WeShopCartView;

final class CartDeleteRequest implements Runnable {
	final DeleteClickListener parent;

	CartDeleteRequest(DeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			// The id is concatenated into a string and parsed back; a non-numeric value throws,
			// which the catch below prints, so no request is made.
			final long cartId = Long.parseLong(""
					+ parent.itemCheckListener.item.cartId);
			BaseActivity act = parent.itemCheckListener.adapter.activity;

			final String url = UrlConfig.getBaseUrl(act, "")
					+ "/weshop/order/WsShopCartDel."
					+ UrlConfig.pageExtension
					+ "?cartid="
					+ cartId
					+ UrlConfig.getCommonParams(act);
			DeleteResult result = new DeleteResult(HttpClient
					.request(act, url, 0, true, false));
			if (result.status.success) {
				// The global cart count is only overwritten by a positive count, so a reply of 0
				// leaves the old value in place.
				if (result.count > 0)
					MyApplication.cartCount = result.count;

				// On success the row is not removed here; an animation runnable is posted and the
				// removal follows from it.
				WeShopCartView.getUiHandler(parent.itemCheckListener.adapter.view)
						.post(new DeleteAnimationRunnable(this));
			} else {

				WeShopCartView
						.getUiHandler(parent.itemCheckListener.adapter.view)
						.post(new CartDeleteResultRunnable(this, result));
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
