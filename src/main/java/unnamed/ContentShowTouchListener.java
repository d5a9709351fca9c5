/*
 * Touch handler for the content view. Unless the action's toolbar mode is 1, it swaps the toolbar
 * for the menu and back controls. It keeps focus on the touched view. The side menu takes swipes
 * only when the content sits at its left edge and the finger moves right.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2793985.view.ContentShowView;

public final class ContentShowTouchListener implements View.OnTouchListener {

	private ContentShowView view;
	private ActionItem actions;

	public ContentShowTouchListener(ContentShowView _view, ActionItem _actions) {
		view = _view;
		actions = _actions;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (actions.toolbarMode != 1) {
			view.toolbar.setVisibility(View.GONE);
			view.menu.setVisibility(View.VISIBLE);
			view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.x1 = event.getX();
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			view.x2 = event.getX();
			// x1 is set on ACTION_DOWN. For example, down at 100 and a move to 160 gives -60, a
			// rightward swipe, which enables the side menu only at scroll 0.
			if (v.getScrollX() == 0 && view.x1 - view.x2 < 0) {
				view.context.sideMenu.setTouchable(true);
			} else {
				view.context.sideMenu.setTouchable(false);
			}
			break;
		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}

}
