/*
 * Flips the stored NoOptimize flag from its menu item, retitles the item, and reloads the content
 * from page one on a new thread.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.MenuItem;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.ContentShowView;

public final class NoOptimizeToggleListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;
	public NoOptimizeToggleListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences userset = view.context.getSharedPreferences("htmlshow", Activity.MODE_PRIVATE);
		Editor usereditor = userset.edit();
		int noopt = userset.getInt("NoOptimize", 0);
		// (n + 1) % 2 swaps 0 and 1; a missing value defaults to 0, so the first tap stores 1.
		noopt = (noopt + 1) % 2;
		usereditor.putInt("NoOptimize", noopt);
		// commit writes synchronously, so the flag is stored before the reload thread starts.
		usereditor.commit();
		String noopttitle;
		// The title offers the opposite choice: with optimizing now on (0) it shows the optimize
		// text.
		if (noopt == 0) {
			noopttitle = view.context.getString(R.string.OptimizeHtmlText);
		} else {
			noopttitle = view.context.getString(R.string.NoOptimizeHtmlText);
		}
		item.setTitle(noopttitle);
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}

}
