/*
 * Click handler that toggles the detail page's panel by running ScrollAnimTask over the panel's
 * height. Showing uses step 15, which ends with a bounce; hiding uses -22, with no bounce.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class ToggleClickListener implements View.OnClickListener {
	private WeShopDetailPageView page;

	public ToggleClickListener(final WeShopDetailPageView p) {
		page = p;
	}

	@Override
	public final void onClick(View v) {
		// A click during a running animation is dropped, so a second task is not started while one
		// runs.
		if (WeShopDetailPageView.isAnimating(page)) {
			return;
		}

		if (WeShopDetailPageView.isPanelHidden(page)) {
			WeShopDetailPageView.getPanelView(page).setVisibility(View.VISIBLE);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getArrowView(page).setRotation(180);
			}

			new ScrollAnimTask(page)
					.execute(
							Math.abs(WeShopDetailPageView.getPanelView(page).getHeight()),
							15);
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getArrowView(page).setRotation(360);
			}

			new ScrollAnimTask(page).execute(
					Math.abs(WeShopDetailPageView.getPanelView(page).getHeight()), -22);
		}
	}
}
