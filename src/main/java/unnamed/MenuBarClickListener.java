/*
 * Click listener that toggles the given BaseMenuBar; it holds no state beyond that bar.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
	private BaseMenuBar bar;

	public MenuBarClickListener(BaseMenuBar bar) {
		this.bar = bar;
	}

	public final void onClick(View v) {
		bar.toggle();
	}
}
