/*
 * Shows a failed cart deletion's server message through the cart view's error display. It reaches
 * the view and activity through the request's delete listener and adapter.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopCartView;

final class CartDeleteResultRunnable
implements Runnable {
private CartDeleteRequest requestTask;
private DeleteResult response;

CartDeleteResultRunnable(final CartDeleteRequest requestTask,
		final DeleteResult response) {
	this.requestTask = requestTask;
	this.response = response;
}

@Override
public final void run() {
	WeShopCartView
			.showError(requestTask.parent.itemCheckListener.adapter.view,
					requestTask.parent.itemCheckListener.adapter.activity,
					response.status.message);
}
}
