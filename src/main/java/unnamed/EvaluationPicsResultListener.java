/*
 * Handles the result of the picture picker that PicPickClickListener starts with request code
 * 60234 and stores the returned selection on the evaluation view. With more than one picture it
 * switches to a grid backed by a new EvaluationAdapter and starts an ImageUploadTask for each
 * entry whose progress is not yet 100. With one picture or none it shows the single-picture view
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.widget.RelativeLayout;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EvaluationPicsResultListener implements ActivityResultCallback {
	private WeShopEvaluationView evaluation;

	public EvaluationPicsResultListener(final WeShopEvaluationView evaluationView) {
		evaluation = evaluationView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request or result code is ignored, and the intent is only read in this case.
		if ((requestCode == 60234) && (resultCode == 50000)) {
			final ArrayList selPics = data.getParcelableArrayListExtra("SelectedPics");
			// Without a SelectedPics extra, the previous selection stays and is laid out again.
			if (selPics != null) {
				WeShopEvaluationView.setSelectedPics(evaluation, selPics);
			}

			if (WeShopEvaluationView.getSelectedPics(evaluation).size() > 1) {
				// 8 is View.GONE and 0 is View.VISIBLE.
				WeShopEvaluationView.getSinglePicView(evaluation).setVisibility(8);
				WeShopEvaluationView.getPicGrid(evaluation).setVisibility(0);
				
				WeShopEvaluationView.setPicAdapter(evaluation, new EvaluationAdapter(evaluation, WeShopEvaluationView.getSelectedPics(evaluation)));
				WeShopEvaluationView.getPicGrid(evaluation).setAdapter(WeShopEvaluationView.getPictureAdapter(evaluation));
				
				// The content layout is anchored below the grid, so it follows the grid's height.
				final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopEvaluationView.getContentLayout(evaluation).getLayoutParams();
				params.addRule(RelativeLayout.BELOW, R.id.evaluation_pic_grid);
				WeShopEvaluationView.getContentLayout(evaluation).setLayoutParams(params);
				
				int n = 0;
				
				// The loop stops before the adapter's last entry, so that entry never gets an
				// upload task; entries already at progress 100 are skipped.
				while (n < WeShopEvaluationView.getPictureAdapter(evaluation).getCount() - 1) {
					
					if (WeShopEvaluationView.getPictureAdapter(evaluation).getEntry(n).progress != 100) {
						ImageUploadTask task = new ImageUploadTask(evaluation, n);
						if (Build.VERSION.SDK_INT >= 11) {
							// Each upload builds its own executor with 3 core threads for a single
							// task, shut down so its thread ends with the task.
							ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0,
									TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
							task.executeOnExecutor(executor, new Void[0]);
							executor.shutdown();
						} else {
							task.execute(new Void[0]);
						}
					}
					
					++n;
				}
			} else {
				WeShopEvaluationView.getSinglePicView(evaluation).setVisibility(0);
				WeShopEvaluationView.getPicGrid(evaluation).setVisibility(8);
			}
		}
	}
}
