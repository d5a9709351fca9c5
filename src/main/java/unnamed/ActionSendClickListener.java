/*
 * On click, runs the group's first ActionItem through ActionView.runAction with the view's host
 * and the param of its current state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.ActionView;

public final class ActionSendClickListener implements View.OnClickListener {
	private ActionView view;
	private ActionGroup item;

	public ActionSendClickListener(ActionView view, ActionGroup item) {
		this.view = view;
		this.item = item;
	}

	public final void onClick(View v) {
		// The group must hold at least one item, or get(0) throws.
		ActionView.runAction(view, ActionView.getHost(view), (ActionItem) item.items.get(0),
				ActionView.getState(view).param);
	}
}
