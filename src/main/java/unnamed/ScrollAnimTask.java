/*
 * Background task that moves the detail page's panel in small steps. doInBackground publishes one
 * step every 2 ms, onProgressUpdate moves the panel by each step on the UI thread, and
 * onPostExecute flips the panel's hidden flag. setAnimating marks the whole run, so
 * ToggleClickListener ignores clicks meanwhile.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class ScrollAnimTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopDetailPageView page;

	ScrollAnimTask(WeShopDetailPageView page) {
		this.page = page;
	}

	// params[0] is the distance, params[1] the step per frame; a positive
	// step ends with a short bounce
	@Override
	protected final Void doInBackground(Integer... params) {
		if (params.length == 2) {
			// The step count is rounded up: distance 100 with step 15 gives 6 steps, plus 1 for
			// the remainder, so 7.
			int count = params[0] / Math.abs(params[1]);

			if (params[0] % Math.abs(params[1]) != 0) {
				++count;
			}

			int n = 0;

			while (n < count) {
				publishProgress(params[0], params[1], n + 1);
				try {
					Thread.sleep(2);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				++n;
			}

			if (params[1] > 0) {
				// The bounce is 10% of the distance at a quarter of the step: 100 and 15 give 10
				// in steps of 3, so 4 steps back and then 4 forward.
				int bounceDistance = params[0] * 10 / 100;
				int bounceSteps = bounceDistance / Math.abs(params[1] / 4);

				if (bounceDistance % Math.abs(params[1] / 4) != 0) {
					++bounceSteps;
				}

				n = 0;

				while (n < bounceSteps) {
					publishProgress(bounceDistance, -params[1] / 4, n + 1);
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					++n;
				}

				n = 0;

				while (n < bounceSteps) {
					publishProgress(bounceDistance, params[1] / 4, n + 1);
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					++n;
				}
			}
		}

		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		// When the panel was showing, this run has just hidden it, so it is made invisible before
		// the flag flips.
		if (!WeShopDetailPageView.isPanelHidden(page)) {
			WeShopDetailPageView.getPanelView(page).setVisibility(View.INVISIBLE);
		}

		WeShopDetailPageView.setPanelHidden(page,
				!WeShopDetailPageView.isPanelHidden(page));
		WeShopDetailPageView.setAnimating(page, false);
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute() {
		WeShopDetailPageView.setAnimating(page, true);
		// onPreExecute runs on the thread that called execute, so this raises that thread's
		// priority, not the worker's.
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}

	// progress: distance, step, step number; the last step is clipped to the distance
	@Override
	protected final void onProgressUpdate(Integer... progress) {
		int moved = Math.abs(progress[1]) * progress[2];

		// On the last step the remaining value is zero or negative and the move shrinks to what is
		// left: step 15 at step number 7 of distance 100 gives 105 moved and remaining -5, so a
		// move of 10.
		int remaining = progress[0] - moved;

		int n;
		if (progress[1] < 0) {
			n = remaining > 0 ? progress[1]
					: -(Math.abs(progress[1]) - Math.abs(remaining));
		} else {
			n = remaining > 0 ? progress[1]
					: Math.abs(progress[1]) - Math.abs(remaining);
		}

		WeShopDetailPageView.movePanel(page, n);
	}
}
