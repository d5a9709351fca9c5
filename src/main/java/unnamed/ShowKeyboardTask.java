/*
 * Timer task that toggles the soft keyboard through the activity's InputMethodManager when run.
 * toggleSoftInput shows it if hidden and hides it if shown, and "input_method" equals
 * Context.INPUT_METHOD_SERVICE.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2793985.view.WeShopShopHomeView;

import java.util.TimerTask;

// 虚拟键盘弹出的位置
public final class ShowKeyboardTask extends TimerTask {
	private WeShopShopHomeView homeView;

	public ShowKeyboardTask(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(this.homeView)
				.getSystemService("input_method")).toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
