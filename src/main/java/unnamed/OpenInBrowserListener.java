/*
 * Menu handler that opens the view's current web URL in another app through an ACTION_VIEW intent.
 * It does nothing when no URL is set, and always returns false.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2793985.view.ContentShowView;

public final class OpenInBrowserListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public OpenInBrowserListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (view.webUrl != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(view.webUrl));
			view.context.startActivity(intent);
		}
		return false;
	}
}
