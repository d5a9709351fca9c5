/*
 * Runs on each touch of the shop detail page. It hides the activity's menu and lets the side menu
 * take touches only when the gallery is hidden or is on item 0; any other gallery position makes
 * the side menu untouchable.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2793985.view.WeShopDetailPageView;

/**
 * 触摸时根据图集的选中位置设置页面是否可触摸
 */
public final class ShopTouchListener implements TouchEventListener {
	private WeShopDetailPageView view;

	public ShopTouchListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onTouchEvent(final MotionEvent event) {
		WeShopDetailPageView.getActivity(view).hideMenu();
		if (WeShopDetailPageView.isGalleryShown(view)
				&& WeShopDetailPageView.getGallery(view).getSelectedItemPosition() != 0) {
			WeShopDetailPageView.getActivity(view).sideMenu.setTouchable(false);
		} else {
			WeShopDetailPageView.getActivity(view).sideMenu.setTouchable(true);
		}
	}

}
