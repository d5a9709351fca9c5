/*
 * Fetches the current page of orders and stores the result on the view. A failed status or an
 * exception is reported by posting a message task to the view's handler.
 */
package unnamed;

import android.os.Handler;

import cn.zhui.client2793985.view.WeShopMyOrderView;

public final class LoadOrdersTask implements Runnable {
	final WeShopMyOrderView view;

	public LoadOrdersTask(WeShopMyOrderView orderView) {
		this.view = orderView;
	}

	public final void run() {
		WeShopMyOrderView.setLoading(view, true);
		try {
			// Requests 20 orders per page, using the current action's params and the view's page
			// number.
			WeShopMyOrderView.setResult(view,
							ServerApi.getOrderList(WeShopMyOrderView.getActivity(view),
									WeShopMyOrderView.getActivity(view).currentAction.params,
									20, WeShopMyOrderView.getPage(view)));
			if (!WeShopMyOrderView.getResult(view).status.success) {
				Handler handler = WeShopMyOrderView.getHandler(this.view);
				Runnable showResult = new ShowLoadResultTask(this);
				handler.post(showResult);
				return;
			}
			WeShopMyOrderView.handleLoaded(this.view);
		
		} catch (Exception e) {
			e.printStackTrace();
			// Loading is cleared before the error is posted, so a later scroll can try again.
			WeShopMyOrderView.setLoading(this.view, false);
			Handler handler = WeShopMyOrderView.getHandler(this.view);
			Runnable showError = new ShowErrorTask(this,
					e);
			handler.post(showError);
		}
	}
}
