/*
 * Restores the hosting activity's title to the web view's OrgTitle on resume, passing null as the
 * second argument.
 */
package unnamed;

import cn.zhui.client2793985.view.InnerWebView;

public final class OriginalTitleCallback implements LoadCallback {

	private InnerWebView view;
	public OriginalTitleCallback(InnerWebView view) {
		this.view = view;
	}

	@Override
	public final void onResume() {
		view.context.updateTitle(view.OrgTitle, null);
	}

}
