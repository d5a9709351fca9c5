/*
 * Closes the personal-center progress dialog of the view held by a PersonalCenterSecondListLoader,
 * on whatever thread runs this runnable.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 关闭进度动画效果
 * 
 */
final class DismissDialogRunnable implements Runnable {
	private PersonalCenterSecondListLoader owner;

	/**
	 * 初始化 <code>DismissDialogRunnable</code> 实例
	 */
	DismissDialogRunnable(PersonalCenterSecondListLoader loader) {
		owner = loader;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(owner.view).dismiss();
	}

}
