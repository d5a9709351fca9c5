/*
 * Menu handler that opens a single-choice text size dialog. It preselects the entry matching the
 * txtSize style stored in the htmlshow preferences, and stores the dialog on the view. The choice
 * itself is handled by TextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MenuItem;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.ContentShowView;

public final class TextSizeMenuListener implements
		MenuItem.OnMenuItemClickListener {
	final ContentShowView view;

	public TextSizeMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		int Checked = 0;
		int sz = this.view.context.getSharedPreferences("htmlshow", 0).getInt(
				"txtSize", android.R.style.TextAppearance_Small);
		// Small maps to 0, Medium to 1, and any other stored value to 2 (large). With nothing
		// stored, the Small default checks the first entry.
		if (sz == android.R.style.TextAppearance_Small)
			Checked = 0;
		else if (sz == android.R.style.TextAppearance_Medium)
			Checked = 1;
		else
			Checked = 2;
		view.dialog = new AlertDialog.Builder(this.view.context)
				.setIcon(R.drawable.warning)
				.setTitle(R.string.text_size)
				.setSingleChoiceItems(
						(new CharSequence[] {
								this.view.context.getString(R.string.text_small),
								this.view.context.getString(R.string.text_medium),
								this.view.context.getString(R.string.text_large) }),
						Checked, new TextSizeChoiceListener(this)).show();
		// Returning false leaves the menu event to default handling.
		return false;
	}

}
