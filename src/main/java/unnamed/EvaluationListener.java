/*
 * Load callback that, on resume, reloads the evaluation view's data with the load arguments that
 * view already holds.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopEvaluationView;

public final class EvaluationListener implements LoadCallback {
	private WeShopEvaluationView evaluation;

	public EvaluationListener(final WeShopEvaluationView evaluationView) {
		evaluation = evaluationView;
	}

	@Override
	public final void onResume() {
		WeShopEvaluationView.loadData(evaluation,
				WeShopEvaluationView.getLoadArgs(evaluation));
	}
}
