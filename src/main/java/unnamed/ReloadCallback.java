/*
 * Answers a page reload request by reloading whatever page the content view's WebView currently
 * shows.
 */
package unnamed;

import cn.zhui.client2793985.view.ContentShowView;

public final class ReloadCallback implements PageReloadCallback {
	private ContentShowView view;
	
	public ReloadCallback(ContentShowView _view){
		view = _view;
	}

	@Override
	public void onReload() {
		view.webView.reload();
	}

}
