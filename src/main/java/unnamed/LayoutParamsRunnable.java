/*
 * Applies a prepared set of RelativeLayout parameters to the home view's search box when run, so a
 * resize can be posted to a handler instead of applied at once.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2793985.view.WeShopShopHomeView;

public final class LayoutParamsRunnable implements Runnable {
	private WeShopShopHomeView view;
	private RelativeLayout.LayoutParams params;

	public LayoutParamsRunnable(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
		this.view = view;
		this.params = params;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(params);
	}
}
