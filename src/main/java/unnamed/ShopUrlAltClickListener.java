package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class ShopUrlAltClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopUrlAltClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	/**
	 * Launches the shop's url action only when checkAvailable passes for the activity. Otherwise
	 * the click does nothing.
	 */
	@Override
	public final void onClick(final View v) {
		if (DensityUtil.checkAvailable((Context) WeShopDetailPageView.getBaseActivity(view)))
			ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(view),
					WeShopDetailPageView.getDetail(view).shop.urlAction, null);
	}
}
