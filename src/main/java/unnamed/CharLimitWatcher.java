/*
 * Keeps a ComposeBox input to at most 140 characters: each text change refreshes the counter with
 * the current length and a suffix string, cuts longer text back to its first 140 characters and
 * colours the counter red, and otherwise colours it grey.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.ActionView;

public final class CharLimitWatcher implements TextWatcher {
	private ActionView view;
	private ComposeBox composeBox;

	public CharLimitWatcher(ActionView view, ComposeBox composeBox) {
		this.view = view;
		this.composeBox = composeBox;
	}

	public final void onTextChanged(CharSequence cs, int start, int before, int count) {
		// The counter is set before the cut, so it shows the length as typed, e.g. 145 followed by
		// the suffix.
		composeBox.counter.setText(composeBox.input.getText().length()
				+ view.getResources().getString(R.string.char_count_suffix));
		if (composeBox.input.getText().length() > 140) {
			composeBox.input.setText(composeBox.input.getText().subSequence(0,
					140));
			composeBox.counter.setTextColor(Color.RED);
		} else
			composeBox.counter.setTextColor(view.getResources().getColor(
					R.color.grey));
	}

	public final void beforeTextChanged(CharSequence cs, int start, int count, int after) {
	}

	public final void afterTextChanged(Editable e) {
		if (composeBox.input.getText().length() > 140) {
			composeBox.input.getText().subSequence(0, 140);
		}
	}
}
