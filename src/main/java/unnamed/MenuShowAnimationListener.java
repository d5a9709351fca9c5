/*
 * Tracks a menu bar's show animation: the bar is flagged as animating while it runs and marked
 * shown only once it ends, so shown stays false during the animation.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2793985.view.BaseMenuBar;

public final class MenuShowAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar bar;

	public MenuShowAnimationListener(BaseMenuBar bar) {
		this.bar = bar;
	}

	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(bar, true);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setShown(bar, true);
		BaseMenuBar.setAnimating(bar, false);
	}
}
