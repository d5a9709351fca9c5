/*
 * Text watcher for the evaluation input that, after each edit, rewrites the count view with the
 * evaluation_hint string, its "#" replaced by how many of 140 characters remain.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopEvaluationView;

public final class CountTextWatcher implements TextWatcher {
	private WeShopEvaluationView evaluation;

	public CountTextWatcher(final WeShopEvaluationView evaluationView) {
		evaluation = evaluationView;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// characters left of the 140 allowed
		int remaining = 140 - editable.length();
		// For example, 25 characters gives "115"; past the limit the number goes negative, so 150
		// gives -10.
		WeShopEvaluationView
				.getCountView(evaluation)
				.setText(
						WeShopEvaluationView.getActivity(evaluation).getString(
								R.string.evaluation_hint).replace("#",
								String.valueOf(remaining)));
	}

	@Override
	public final void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text,
			int start, int before, int count) {
	}
}
