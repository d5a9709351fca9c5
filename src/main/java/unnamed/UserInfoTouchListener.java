/*
 * Drives the drag-to-expand header of the user info view from touch events, using the drag
 * tracker's deltaY to shift the content view's top margin and to show or hide a mask view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class UserInfoTouchListener implements View.OnTouchListener {
	private WeShopUserInfoView view;

	public UserInfoTouchListener(WeShopUserInfoView weshopuserinfoview) {
		view = weshopuserinfoview;
	}

	// actions: 1 = ACTION_UP, 2 = ACTION_MOVE, 4 = ACTION_OUTSIDE
	@Override
	public final boolean onTouch(View v, MotionEvent motionevent) {
		// On ACTION_UP, a deltaY below -100 expands the view, otherwise the mask is hidden; the
		// else belongs to the inner if.
		if (motionevent.getAction() == 1) if (WeShopUserInfoView
				.getDragTracker(view).deltaY < -100) WeShopUserInfoView
				.expand(view);
		else
			WeShopUserInfoView.getMaskView(view).setVisibility(8);
		LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) WeShopUserInfoView
				.getContentView(view).getLayoutParams();
		if (WeShopUserInfoView.getDragTracker(view).deltaY < 0
				&& motionevent.getAction() == 2) {
			if (WeShopUserInfoView.getDragTracker(view).deltaY < -100)
				WeShopUserInfoView.getMaskView(view).setVisibility(0);
			// The margin starts at minus 150 dp and shrinks by half the drag; if 150 dp is 300 px
			// and deltaY is -120, the top margin becomes -240.
			layoutparams.setMargins(
					0,
					-(DensityUtil.dip2px(WeShopUserInfoView.getActivity(view),
							150F) + WeShopUserInfoView.getDragTracker(view).deltaY / 2),
					0, 0);
			WeShopUserInfoView.getContentView(view).setLayoutParams(
					layoutparams);
		} else if (motionevent.getAction() == 1 || motionevent.getAction() == 4) {
			// The remaining gap, 300 minus 240 = 60 in that example, is handed with -10 to
			// ProgressAnimationTask; ACTION_UP reaches here after the first check too.
			int i = DensityUtil.dip2px(
					WeShopUserInfoView.getActivity(view), 150F)
					- Math.abs(((LinearLayout.LayoutParams) WeShopUserInfoView
							.getContentView(view).getLayoutParams()).topMargin);
			(new ProgressAnimationTask(view)).execute(new Integer[] {Integer.valueOf(i), Integer.valueOf(-10)});
		}
		return false;
	}
}
