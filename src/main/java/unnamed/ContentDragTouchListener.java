/*
 * Lets the user drag the touched button vertically, with the menu view moving beside it, and
 * treats a touch that never dragged as a back press. Down records the raw Y and clears the shared
 * flags, move relocates both views, and up either steps back through the content history or
 * finishes the activity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2793985.view.ContentShowView;

public final class ContentDragTouchListener implements View.OnTouchListener {

	private ContentShowView view;
	public ContentDragTouchListener(ContentShowView view) {
		this.view = view;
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
			// Because webviewtool_y moves only after a layout, small moves accumulate; e.g. a top
			// at 10 dragged up by 30 gives -20, which is clamped to 0 with the bottom set to the
			// view's height.
			int dy = (int)event.getRawY() - view.webviewtool_y;
			int left1 = v.getLeft();
			int left2 = view.menu.getLeft();
			int top1 = v.getTop() + dy;
			int right1 = v.getRight();
			int right2 = view.menu.getRight();
			int bottom1 = v.getBottom() + dy;
			
			// ignore moves of 5 pixels or less so a tap still counts as a click
			if (!view.canscroll || (Math.abs(top1 - v.getTop()) <= 5 && Math.abs(bottom1 - v.getBottom()) <= 5)) {
				break;
			} else if (top1 < 0) {
				top1 = 0;
				bottom1 = top1 + v.getHeight();
			}
			if (bottom1 > view.screenHeight) {
				bottom1 = view.screenHeight;
				top1 = bottom1 - v.getHeight();
			}
			v.layout(left1, top1, right1, bottom1);
			view.menu.layout(left2, top1, right2, bottom1);
			
			view.webviewtool_y = (int)event.getRawY();
			view.change = true;
			break;
		case MotionEvent.ACTION_UP:
			// Same rule as the back button: at least two history entries step back, otherwise the
			// activity finishes.
			if (!view.change) {
				if (view.historyback.size() > 1) {
					view.back();
				} else {
					view.context.finish();
				}
			}
			view.canscroll = false;
		default:
			break;
		}
		return false;
	}

}
