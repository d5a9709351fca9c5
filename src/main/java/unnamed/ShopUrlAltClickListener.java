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
	 * Launches the shop's url action only when checkAccess passes for the activity. Otherwise
	 * the click does nothing.
	 */
	@Override
	public final void onClick(final View v) {
		if (DensityUtil.checkAccess((Context) WeShopDetailPageView.getActivity(view)))
			ActionLauncher.launch(WeShopDetailPageView.getActivity(view),
					WeShopDetailPageView.getDetail(view).shop.urlAction, null);
	}
}
