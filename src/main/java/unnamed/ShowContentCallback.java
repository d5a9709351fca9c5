/*
 * On resume, passes the view's most recently stored contentshowInfo to the context's showContent.
 */
package unnamed;

import cn.zhui.client2793985.view.ContentShowView;

public final class ShowContentCallback implements LoadCallback {
	private ContentShowView view;

	public ShowContentCallback(ContentShowView _view) {
		view = _view;
	}

	@Override
	public void onResume() {
		view.context.showContent(view.contentshowInfo);
	}
}
