/*
 * Opens a user homepage by launching an action of type 200009 whose params carry hpUid, set to the
 * homepageUid of the shop currently loaded in the detail page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class OpenHomepageClickListener implements View.OnClickListener {
	// 跳转用户主页
	private WeShopDetailPageView view;

	public OpenHomepageClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		ActionItem item = new ActionItem();
		item.type = 200009;
		item.params = "&hpUid=" + WeShopDetailPageView.getDetail(view).shop.homepageUid;

		ActionLauncher.launch(WeShopDetailPageView.getActivity(view), item,
				null);
	}
}
