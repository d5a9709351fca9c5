package unnamed;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 异常时关闭进度对话框
 * 
 */
final class DismissDialogOnLoadErrorRunnable implements Runnable {
	private PersonalCenterLoadTask task;

	/**
	 * 初始化 <code>DismissDialogOnLoadErrorRunnable</code> 实例
	 */
	DismissDialogOnLoadErrorRunnable(PersonalCenterLoadTask loadTask) {
		task = loadTask;
	}

	/**
	 * Posted after PersonalCenterLoadTask throws or gets a failed status, to close the progress
	 * dialog on the handler's thread.
	 */
	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
	}

}
