/*
 * Flips the stored night-mode setting from its menu item, retitles the item, and reloads the
 * content from page one on a new thread.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.MenuItem;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.ContentShowView;

public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;
	public NightModeToggleListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences userset = view.context.getSharedPreferences("htmlshow", Activity.MODE_PRIVATE);
    	Editor usereditor = userset.edit();
    	// A missing value counts as off, so the first tap turns night mode on.
    	boolean nightmode = userset.getBoolean("NightMode", false);
    	nightmode = !nightmode;
    	usereditor.putBoolean("NightMode", nightmode);
    	// commit writes synchronously, so the new value is stored before the reload thread starts.
    	usereditor.commit();
    	String nightmodetitle;
    	// The title names what the next tap will do: with night mode now off it offers to turn it
    	// on.
    	if (!nightmode) {
    		nightmodetitle = view.context.getString(R.string.NightModeOnText);
    	} else {
    		nightmodetitle = view.context.getString(R.string.NightModeOffText);
    	}
    	item.setTitle(nightmodetitle);
    	// Paging restarts at 1 so the reload shows the first page in the new mode.
    	view.CurrentPage = 1;
    	new Thread(view.loadContent).start();
		return false;
	}

}
