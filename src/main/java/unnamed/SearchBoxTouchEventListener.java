/*
 * Applies the search box collapse through the TouchEventListener callback, which returns nothing.
 * It closes the activity menu and, when the trimmed search text is empty, shrinks the box to wrap
 * content, makes it unfocusable, marks search as not expanded and hides the keyboard. Unlike the
 * View touch listeners, it leaves the category panel as it is.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2793985.view.WeShopShopHomeView;

public final class SearchBoxTouchEventListener implements TouchEventListener {
	private WeShopShopHomeView homeView;

	public SearchBoxTouchEventListener(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final void onTouchEvent(MotionEvent ev) {
		WeShopShopHomeView.getActivity(this.homeView).hideMenu();
		// 搜索框为空时收起搜索框
		if ("".equals(WeShopShopHomeView.getSearchEdit(this.homeView).getText().toString().trim())) {
			RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(this.homeView).getLayoutParams();
			
			lp.width = android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT;
			
			WeShopShopHomeView.getSearchEdit(this.homeView).setLayoutParams(lp);
			WeShopShopHomeView.getSearchEdit(this.homeView).setFocusable(false);
			
			WeShopShopHomeView.setSearchExpanded(this.homeView, false);
			// 隐藏虚拟键盘
			((InputMethodManager) WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(this.homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
