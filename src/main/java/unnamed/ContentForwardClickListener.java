/*
 * Moves the content view forward through its own history each time the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.ContentShowView;

public final class ContentForwardClickListener implements View.OnClickListener {

	private ContentShowView view;
	public ContentForwardClickListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		view.forward();
	}

}
