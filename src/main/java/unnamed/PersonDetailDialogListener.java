/*
 * Handles a tap in an error dialog for the person detail page. Indexes below the status's action
 * count launch that action. The index just past them reruns the page's load task on a new thread,
 * unless the status hides retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2793985.view.PersonDetailPageView;

public final class PersonDetailDialogListener implements DialogInterface.OnClickListener {
	private PersonDetailPageView view;
	private ResponseStatus info;
	private Context context;
	private CharSequence[] sequences;

	public PersonDetailDialogListener(PersonDetailPageView view,
			ResponseStatus info, Context context,
			CharSequence[] sequences) {
		this.view = view;
		this.info = info;
		this.context = context;
		this.sequences = sequences;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Entries are the actions first, then one retry entry. For example, with 2 actions, taps
		// 0–1 launch and tap 2 retries.
		if (which < info.actions.size()) {
			ActionLauncher.launch(context, (ActionItem) info.actions.get(which),
					null);
		} else {
			if (which == info.actions.size()) {
				if (!info.hideRetry) {
					Thread thread = new Thread(PersonDetailPageView.getLoadTask(view));
					thread.start();
				} else {
					CharSequence[] s = sequences;
				}
			}
		}
	}

}
