/*
 * Reloads the content view's current page through its own refresh method on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.ContentShowView;

public final class ContentRefreshClickListener implements View.OnClickListener {

	private ContentShowView view;
	public ContentRefreshClickListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		view.refresh();
	}

}
