/*
 * Tracks a menu bar's hide animation: the bar is flagged as animating while it runs and marked not
 * shown only once it ends.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2793985.view.BaseMenuBar;

public final class MenuHideAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar bar;

	public MenuHideAnimationListener(BaseMenuBar bar) {
		this.bar = bar;
	}

	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(bar, true);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setShown(bar, false);
		BaseMenuBar.setAnimating(bar, false);
	}
}
