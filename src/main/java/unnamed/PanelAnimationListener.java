/*
 * Tracks the category panel's show animation. At the start it marks the panel as animating and
 * schedules a PanelShowDelayRunnable 400 ms later. At the end it marks the panel visible and no
 * longer animating, which lets hide run.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2793985.view.WeShopShopHomeView;

final class PanelAnimationListener implements Animation.AnimationListener {
	final CategoryPanelLayout panel;

	PanelAnimationListener(CategoryPanelLayout panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		this.panel.animating = true;

		WeShopShopHomeView.getUiHandler(this.panel.homeView).postDelayed(
				new PanelShowDelayRunnable(this), 400L);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.panel.visible = true;
		this.panel.animating = false;
	}
}
