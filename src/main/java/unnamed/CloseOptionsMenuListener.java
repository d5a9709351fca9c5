/*
 * Closes the hosting activity's options menu when the attached menu item is tapped.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2793985.view.ContentShowView;

public final class CloseOptionsMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;
	public CloseOptionsMenuListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		view.context.closeOptionsMenu();
		// Returning false leaves the menu item's default click handling free to run as well.
		return false;
	}

}
