/*
 * Tracks the category panel's hide animation. The panel counts as animating from start to end, and
 * it is marked invisible only when the animation ends.
 */
package unnamed;

import android.view.animation.Animation;

final class PanelHideAnimationListener implements Animation.AnimationListener {
	private CategoryPanelLayout panel;

	PanelHideAnimationListener(CategoryPanelLayout panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		this.panel.animating = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.panel.visible = false;
		this.panel.animating = false;
	}
}
