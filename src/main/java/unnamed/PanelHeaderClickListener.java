/*
 * Hides the category panel when its header is tapped, by calling the panel's hide method.
 */
package unnamed;

import android.view.View;

final class PanelHeaderClickListener implements View.OnClickListener {
	private CategoryPanelLayout panel;

	PanelHeaderClickListener(CategoryPanelLayout panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		this.panel.hide();
	}
}
