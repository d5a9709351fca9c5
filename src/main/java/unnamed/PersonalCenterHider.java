/*
 * Hides the personal center's refresh hint by setting it to GONE each time it runs; it keeps only
 * the view passed in.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

public final class PersonalCenterHider implements Runnable {
	private WeShopPersonalCenterView view;
	
	public PersonalCenterHider(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
    	WeShopPersonalCenterView.getRefreshHint(this.view).setVisibility(View.GONE);
	}
}
