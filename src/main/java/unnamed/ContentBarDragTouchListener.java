/*
 * Lets the user drag the touched bar vertically, with the goback view moving beside it, and treats
 * a touch that never dragged as a tap. Down records the raw Y and resets the content view's shared
 * canscroll and change flags, move shifts both views, and up reads change to choose the tap
 * action.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2793985.view.ContentShowView;

public final class ContentBarDragTouchListener implements View.OnTouchListener {

	private ContentShowView view;
	private ActionItem ai;
	public ContentBarDragTouchListener(ContentShowView view, ActionItem ai) {
		this.view = view;
		this.ai = ai;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.webviewtool_y = (int)event.getRawY();
			view.canscroll = true;
			view.change = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// webviewtool_y is reset only after a layout, so moves of 5 pixels or less pile up
			// until they pass the threshold; e.g. a top of 100 with the last Y at 400 and the
			// finger now at 420 gives dy 20 and a new top of 120.
			int dy = (int)event.getRawY() - view.webviewtool_y;
			int left1 = view.goback.getLeft();
			int left2 = v.getLeft();
			int top1 = v.getTop() + dy;
			int right1 = view.goback.getRight();
			int right2 = v.getRight();
			int bottom1 = v.getBottom() + dy;
			
			// ignore moves of 5 pixels or less so a tap still counts as a click
			if (!view.canscroll || (Math.abs(top1 - v.getTop()) <= 5 && Math.abs(bottom1 - v.getBottom()) <= 5)) {
				break;
			} else if (top1 < 0) {
				top1 = 0;
				bottom1 = top1 + v.getHeight();
			}
			// Clamping keeps the bar on screen: with screenHeight 800 and a height of 60, a bottom
			// of 810 becomes 800 and the top becomes 740.
			if (bottom1 > view.screenHeight) {
				bottom1 = view.screenHeight;
				top1 = bottom1 - v.getHeight();
			}
			v.layout(left2, top1, right2, bottom1);
			view.goback.layout(left1, top1, right1, bottom1);
			
			view.webviewtool_y = (int)event.getRawY();
			view.change = true;
			break;
		case MotionEvent.ACTION_UP:
			// A tap with toolbarMode other than 1 swaps the floating buttons for the full toolbar.
			if (!view.change && ai.toolbarMode != 1) {
				view.goback.setVisibility(View.GONE);
				view.menu.setVisibility(View.GONE);
				view.toolbar.setVisibility(View.VISIBLE);
			}
			view.canscroll = false;
		default:
			break;
		}
		return false;
	}

}
