/*
 * Inflates the checkbox card layout into this LinearLayout and keeps its CheckBox in a public
 * field for callers to read or set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.ActionView;

public final class CheckBoxRow extends LinearLayout {
	public CheckBox checkBox;

	@SuppressWarnings("unused")
	public CheckBoxRow(ActionView outer, Context context) {
		super(context);
		inflate(context, R.layout.card_checkbox, this);
		this.checkBox = (CheckBox) this.findViewById(R.id.card_checkbox);
	}
}
