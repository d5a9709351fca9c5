/*
 * On any touch of the view it is attached to, closes the activity menu and the category panel. If
 * the search box holds only whitespace, the box also collapses: it shrinks to wrap its content,
 * loses focusability, is marked not expanded, and the soft keyboard is hidden.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2793985.view.WeShopShopHomeView;

public final class SearchBoxResetTouchListener implements View.OnTouchListener {
	private WeShopShopHomeView homeView;

	public SearchBoxResetTouchListener(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		WeShopShopHomeView.getActivity(this.homeView).hideMenu();
		
		// 取消分类面板
		WeShopShopHomeView.getCategoryPanel(this.homeView).hide();
		
		// 搜索框为空时收起搜索框
		if ("".equals(WeShopShopHomeView.getSearchEdit(this.homeView).getText().toString().trim())) {
			// The existing parameters are reused and only the width changes, so the box keeps its
			// other layout rules.
			RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(this.homeView).getLayoutParams();
			
			lp.width = android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT;
			
			WeShopShopHomeView.getSearchEdit(this.homeView).setLayoutParams(lp);
			WeShopShopHomeView.getSearchEdit(this.homeView).setFocusable(false);
			
			WeShopShopHomeView.setSearchExpanded(this.homeView, false);
			// 隐藏虚拟键盘
			((InputMethodManager) WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(this.homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		
		// Returning false leaves the touch for the view's own handling.
		return false;
	}
}
