/*
 * Flips the stored ShowImg flag from its menu item, retitles the item, and reloads the content
 * from page one on a new thread.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.MenuItem;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.ContentShowView;

public final class ShowImageToggleListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;
	public ShowImageToggleListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences userset = view.context.getSharedPreferences("htmlshow", Activity.MODE_PRIVATE);
		Editor usereditor = userset.edit();
		// Images default to shown (1), so the first tap computes (1 + 1) % 2 = 0 and hides them.
		int showimageint = userset.getInt("ShowImg", 1);
		showimageint = (showimageint + 1) % 2;
		usereditor.putInt("ShowImg", showimageint);
		// commit writes synchronously, so the flag is stored before the reload thread starts.
		usereditor.commit();
		String showimagetitle;
		// With images now hidden (0), the title offers to show them again.
		if (showimageint == 0) {
			showimagetitle = view.context.getString(R.string.ShowImageText);
		} else {
			showimagetitle = view.context.getString(R.string.HideImageText);
		}
		item.setTitle(showimagetitle);
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}

}
