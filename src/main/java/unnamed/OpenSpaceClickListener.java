/*
 * Launches the same type 200009 action as the homepage listener, but fills hpUid from the shop's
 * spaceUid instead of its homepageUid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class OpenSpaceClickListener implements View.OnClickListener {
	// 跳转用户主页
	private WeShopDetailPageView view;

	public OpenSpaceClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		ActionItem item = new ActionItem();
		item.type = 200009;
		item.params = "&hpUid=" + WeShopDetailPageView.getDetail(view).shop.spaceUid;

		ActionLauncher.launch(WeShopDetailPageView.getActivity(view),
				item, null);
	}
}
