/*
 * Steps back through the content view's own history when it holds at least two entries, and
 * otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.ContentShowView;

public final class ContentBackClickListener implements View.OnClickListener {

	private ContentShowView view;
	public ContentBackClickListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		if (view.historyback.size() > 1) {
			view.back();
		} else {
			view.context.finish();
		}
	}

}
