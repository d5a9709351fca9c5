/*
 * Turns drags on the personal center into a pull-down header. While moving, it lowers the header's
 * top margin by half the drag and shows a refresh hint once the drag passes -100. On release or an
 * outside touch, it animates the header back with MarginAnimateTask, starting a refresh first if
 * the drag passed -100.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 个人中心触摸监听器
 * 
 */
public final class PersonalCenterTouchListener implements
		View.OnTouchListener {
	private WeShopPersonalCenterView view;

	/**
	 * 初始化 <code>PersonalCenterTouchListener</code> 实例
	 */
	public PersonalCenterTouchListener(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// On release, this first decides between starting a refresh and hiding the hint. The
		// margin animation further down also runs for the same ACTION_UP.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (WeShopPersonalCenterView.getTouchTracker(
					view).deltaY < -100) {
				WeShopPersonalCenterView.startRefresh(view);
			} else {
				WeShopPersonalCenterView.getRefreshHint(view)
						.setVisibility(View.GONE);
			}
		}

		android.widget.LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) WeShopPersonalCenterView
				.getHeaderView(view).getLayoutParams();
		if (WeShopPersonalCenterView
				.getTouchTracker(view).deltaY < 0
				&& event.getAction() == MotionEvent.ACTION_MOVE) {
			if (WeShopPersonalCenterView.getTouchTracker(
					view).deltaY < -100) {
				WeShopPersonalCenterView.getRefreshHint(view)
						.setVisibility(View.VISIBLE);
			}
			// Example: if dip2px gives 300 for 150 dp and deltaY is -120, the margin is -(300 -
			// 60) = -240, which lowers the header by 60.
			param.setMargins(
					0,
					-(DensityUtil.dip2px(WeShopPersonalCenterView
							.getActivity(view), 150.0F) + WeShopPersonalCenterView
							.getTouchTracker(view).deltaY / 2), 0, 0);
			WeShopPersonalCenterView.getHeaderView(view)
					.setLayoutParams(param);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// The distance to animate is the pixel height minus the current margin's size, for
			// example 300 - 240 = 60, moved in steps of 10.
			int StartY = DensityUtil.dip2px(
					WeShopPersonalCenterView.getActivity(view), 150.0F);
			StartY = StartY
					- Math.abs(((LinearLayout.LayoutParams) WeShopPersonalCenterView
							.getHeaderView(view).getLayoutParams()).topMargin);
			final MarginAnimateTask task = new MarginAnimateTask(view);
			task.execute(new Integer[]{StartY, -10});
		}
		// Returning false leaves the event unconsumed, so the touched view's own handling still
		// runs.
		return false;
	}

}
