/*
 * Sends the quantity chosen in the cart's edit dialog to the server for the row at the view's edit
 * position. It then posts the parsed status to the UI handler, which either applies the change or
 * shows the error.
 */
package unnamed;

import org.json.JSONObject;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopCartView;

final class CartEditNumRequest implements Runnable {
	final QuantityConfirmListener parent;

	CartEditNumRequest(final QuantityConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			final BaseActivity act = parent.parent.adapter.activity;
			// Position and quantity are read from the cart view when this runs, so they must still
			// describe the row being edited.
			final long cartId = parent.parent.adapter.items.get(
					WeShopCartView.getEditPosition(parent.parent.adapter.view)).cartId;
			final int quantity = WeShopCartView
					.getEditQuantity(parent.parent.adapter.view);

			final String url = UrlConfig.getBaseUrl(act, "")
					+ "/weshop/order/WsShopCartEditNum."
					+ UrlConfig.pageExtension
					+ "?cartid="
					+ cartId
					+ "&Num="
					+ quantity
					+ UrlConfig.getCommonParams(act);

			// The status element decides success. Its message is what the user sees on
			// failure.
			final ResponseStatus response = new ResponseStatus(
					new JSONObject(HttpClient.request(act, url, 0, true, false)).optJSONObject(
							"status"));
			// The status is posted whether it succeeded or not; only a thrown exception, such as a
			// network or JSON parse error, skips the post.
			WeShopCartView.getUiHandler(parent.parent.adapter.view).post(
					new CartEditNumResultRunnable(this, response));
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
