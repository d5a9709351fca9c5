/*
 * Runs a keyword search when the keyboard's search action is pressed. It marks a search as
 * pending, collapses the search state, hides the keyboard, resets the category id to 0 and
 * searches with the typed text as keywords. It then clears the keywords and the box, and shrinks
 * the box back to wrap content without focus. Any other editor action is ignored.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private WeShopShopHomeView homeView;

	public SearchEditorActionListener(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
	      // The pending flag set below is cleared by SearchSuccessRunnable once results reach an
	      // already existing adapter.
	      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
	    	  // 监听搜索键
			  WeShopShopHomeView.setSearchPending(this.homeView, true);
	    	  
			  WeShopShopHomeView.setSearchExpanded(this.homeView, false);
	    	  
	    	  // 隐藏虚拟键盘
			  ((InputMethodManager) WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(this.homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			  
			  WeShopShopHomeView.setCategoryId(this.homeView, 0);
			  
			  // 获得编辑框的内容作为搜索关键词
			  if (!WeShopShopHomeView.getSearchEdit(this.homeView).getText().equals("")) {
				  WeShopShopHomeView.setKeywords(this.homeView, WeShopShopHomeView.getSearchEdit(this.homeView).getText().toString());
			  } else {
				  WeShopShopHomeView.setKeywords(this.homeView, "");
			  }
	    	  
			  // The keywords are read for this search before the next line clears them, and the
			  // tag is passed empty.
			  this.homeView.search(WeShopShopHomeView.getCategoryId(this.homeView), "", WeShopShopHomeView.getKeywords(this.homeView));
			  // 清除搜索关键词
			  WeShopShopHomeView.setKeywords(this.homeView, "");
			  // 垂起搜索框
			  // 修改后的大小
			  RelativeLayout.LayoutParams lp2 = (android.widget.RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(this.homeView).getLayoutParams();
			  lp2.width = android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT;
			  
			  // The text is cleared before the new layout is applied, so the box wraps empty
			  // content.
			  WeShopShopHomeView.getSearchEdit(this.homeView).setText("");
			  WeShopShopHomeView.getSearchEdit(this.homeView).setLayoutParams(lp2);
			  
			  // 去掉焦点
			  WeShopShopHomeView.getSearchEdit(this.homeView).setFocusable(false);
	      }
			// Returning false lets the editor also apply its default action handling.
			return false;
	}
}
