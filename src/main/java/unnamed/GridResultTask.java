/*
 * Runs on the grid view's handler after a load whose status failed, and hands that status to the
 * view's showStatusOptions together with the view's activity.
 */
package unnamed;

import cn.zhui.client2793985.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridResultTask implements Runnable {
	private GridLoadTask loader;
	private ResponseStatus status;
	private String msg;

	GridResultTask(GridLoadTask loader,
			ResponseStatus status, String msg) {
		this.loader = loader;
		this.status = status;
		this.msg = msg;
	}

	@Override
	public final void run() {
		this.loader.view.showStatusOptions(CListGridView.getActivity(loader.view), status);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", msg);
		list.add(map);
	}
}
