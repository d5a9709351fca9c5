/*
 * Watches touches on the inner web page to show the floating buttons and to decide whether a
 * horizontal swipe may open the side menu.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2793985.view.InnerWebView;

public final class InnerWebTouchListener implements View.OnTouchListener {

	private InnerWebView view;
	private ActionItem ai;
	public InnerWebTouchListener(InnerWebView view, ActionItem ai) {
		this.view = view;
		this.ai = ai;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Unless toolbarMode is 1, any touch hides the toolbar and shows the floating menu and
		// goback buttons.
		if (ai.toolbarMode != 1) {
			view.toolbar.setVisibility(View.GONE);
			view.menu.setVisibility(View.VISIBLE);
			view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.x1 = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			view.x2 = event.getX();
			// The side menu takes touches only when the page is scrolled fully left and the finger
			// moves right; e.g. x1 100 and x2 160 give -60, so it is enabled.
			if (v.getScrollX() == 0 && view.x1 - view.x2 < 0) {
				view.context.sideMenu.setTouchable(true);
			} else {
				view.context.sideMenu.setTouchable(false);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		default:
			break;
		}
		// Returning false lets the web view still handle the touch itself.
		return false;
	}

}
