/*
 * Hides the category panel it was built with whenever the clicked view is tapped.
 */
package unnamed;

import android.view.View;

final class BottomBarClickListener implements View.OnClickListener {
	private CategoryPanelLayout panel;

	BottomBarClickListener(CategoryPanelLayout panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		this.panel.hide();
	}
}
