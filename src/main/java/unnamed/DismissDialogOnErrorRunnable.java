package unnamed;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 异常时关闭进度对话框
 * 
 */
final class DismissDialogOnErrorRunnable implements Runnable {
	private PersonalCenterLoadMoreTask task;

	/**
	 * 初始化 <code>DismissDialogOnErrorRunnable</code> 实例
	 */
	DismissDialogOnErrorRunnable(PersonalCenterLoadMoreTask loadMoreTask) {
		task = loadMoreTask;
	}

	/**
	 * Posted after PersonalCenterLoadMoreTask throws or gets a failed status, so that the progress
	 * dialog is closed on the handler's thread.
	 */
	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(task.view)
				.dismiss();
	}

}
