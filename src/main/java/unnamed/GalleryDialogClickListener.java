/*
 * Handles a choice in a gallery dialog by mapping the chosen index onto the response status: an
 * index within its actions launches that action, and the index just past them reloads the gallery
 * on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2793985.view.CListGalleryView;

public final class GalleryDialogClickListener implements
		DialogInterface.OnClickListener {
	private ResponseStatus source;
	private Context context;
	private CharSequence[] items;
	private CListGalleryView gallery;

	public GalleryDialogClickListener(CListGalleryView outer,
			ResponseStatus detail, Context context,
			CharSequence[] options) {
		gallery = outer;
		source = detail;
		this.context = context;
		items = options;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// With three actions, indexes 0 to 2 launch an action, index 3 reloads unless hideRetry is
		// set, and any other index does nothing.
		if (which < source.actions.size())
			ActionLauncher.launch(context,
					(ActionItem) source.actions.get(which), null);
		else if (which == source.actions.size() && !source.hideRetry) {
			new Thread(CListGalleryView.getLoadTask(gallery)).start();
		} else {
			CharSequence[] options = items;
		}
	}
}
