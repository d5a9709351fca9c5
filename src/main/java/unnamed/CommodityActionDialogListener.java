/*
 * Handles a choice in the commodity actions dialog. Indexes below the action count launch that
 * action, and the index just past them starts a background load on the detail page unless retry is
 * hidden.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2793985.view.CommodityDetailPageView;

public final class CommodityActionDialogListener implements DialogInterface.OnClickListener {

	private CommodityDetailPageView view;
	private ResponseStatus item;
	private Context context;
	private CharSequence[] items;
	public CommodityActionDialogListener(CommodityDetailPageView view, ResponseStatus item, Context context, CharSequence[] items) {
		this.view = view;
		this.item = item;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dialog indexes map straight onto item.actions: with three actions, which 0 to 2 launch
		// them, and which 3 starts the load runnable on a new thread only while hideRetry is
		// false.
		if (which < item.actions.size()) {
			ActionItem action = item.actions.get(which);
			ActionLauncher.launch(context, action, null);
		} else if (which == item.actions.size() && !item.hideRetry) {
			// the entry after the actions loads more of them
			new Thread(CommodityDetailPageView.accessLoadRunnable(view)).start();
		} else {
			CharSequence[] options = this.items;
		}
	}

}
