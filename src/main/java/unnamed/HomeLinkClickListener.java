/*
 * Returns from the order view to the main activity when the bound link is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.main;
import cn.zhui.client2793985.view.WeShopMyOrderView;

public final class HomeLinkClickListener implements View.OnClickListener {

	private WeShopMyOrderView orderView;

	public HomeLinkClickListener(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView),
				main.class);
		// These values are FLAG_ACTIVITY_CLEAR_TOP plus FLAG_ACTIVITY_SINGLE_TOP. Activities above
		// an existing main are closed, and that main instance is reused.
		intent.setFlags(67108864);
		intent.addFlags(536870912);
		WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
	}
}
