/*
 * Loads the shake result for a CShakeView, stores its first item as the view's entry and posts the
 * view's update task to its handler. A failed status or any exception ends in view.onLoadFailed,
 * including an empty item list that makes get(0) throw.
 */
package unnamed;

import cn.zhui.client2793985.view.CShakeView;

public final class ShakeLoadTask implements Runnable {
	private CShakeView view;

	public ShakeLoadTask(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			CShakeView.setLoading(this.view, true);
			CShakeView.setResult(
					this.view,
					ServerApi.loadList(CShakeView.getActivity(this.view),
							CShakeView.getActionItem(this.view), "", 0, CShakeView.getImageSize(this.view), false));
			if (!CShakeView.getResult(this.view).status.success) {
				this.view.onLoadFailed();
				return;
			}
			CShakeView.setEntry(this.view,
					(ListEntry) CShakeView.getResult(this.view).items.get(0));
			CShakeView.getHandler(this.view).post(CShakeView.getUpdateTask(this.view));
			return;
		} catch (Exception e) {
			e.printStackTrace();
			this.view.onLoadFailed();
		}
	}
}
