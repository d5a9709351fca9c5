/*
 * Loads one page of a CListGridView's list on a worker thread and routes the outcome. A successful
 * result goes to CListGridView.showResult. A result whose status failed is posted to the view's
 * handler as a GridResultTask. A thrown exception dismisses the progress dialog, clears the
 * loading flag and posts a GridErrorTask.
 */
package unnamed;

import cn.zhui.client2793985.view.CListGridView;

public final class GridLoadTask implements Runnable {
	final CListGridView view;
	
	public GridLoadTask(CListGridView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListGridView.setLoading(view, true);
		try {
			// Page, load flag and action item are read from the view when the thread runs, so
			// callers set them before starting it.
			CListGridView.setResult(view, ServerApi.loadList(CListGridView.getActivity(view),
					CListGridView.getActionItem(view), "",
					CListGridView.getPage(view), 0,
					CListGridView.getLoadFlag(view)));
			CListGridView.setFetching(this.view, false);
			if (!CListGridView.getResult(view).status.success) {
				ResponseStatus status = CListGridView.getResult(view).status;
				String msg = CListGridView.getResult(this.view).status.message;
				CListGridView.getHandler(this.view).post(new GridResultTask(this, status, msg));
				return;
			}
			CListGridView.showResult(this.view);
			return;
		} catch (Exception e) {
			CListGridView.getProgressDialog(view).dismiss();
			CListGridView.setLoading(view, false);
			CListGridView.getHandler(this.view).post(new GridErrorTask(this, e));
			return;
		}
		
	}
}
