/*
 * Animates a progress change in equal steps: the background loop publishes one update per step
 * with a 10 ms pause between them, and each update on the UI thread hands the view a signed delta
 * of one step, or only the remainder on the last step.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class ProgressAnimationTask 
			 extends AsyncTask <Integer, Integer, Void> {

	private WeShopUserInfoView view;
	
	ProgressAnimationTask(WeShopUserInfoView view) {
		this.view = view;
	}
	
	@Override
	protected final Void doInBackground(Integer... params) {
		//max, step
		return runProgressLoop(params);
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		// values: total, step, current step number; the last step only moves the remaining distance
		int totalProgress = Math.abs(values[1]) * values[2];
		// With total 25 and step 10, the third update gives 30 and leftProgress -5, so the delta
		// sent is 10 - 5 = 5.
		int leftProgress = values[0] - totalProgress;
		if(values[1] < 0) {
			if(leftProgress>0) {
				WeShopUserInfoView.setProgress(view, values[1]);
			} else {
				WeShopUserInfoView.setProgress(view, - (Math.abs(values[1]) - Math.abs(leftProgress)));
			}
		} else {
			if(leftProgress>0) {
				WeShopUserInfoView.setProgress(view, values[1]);
			} else {
				WeShopUserInfoView.setProgress(view, Math.abs(values[1]) - Math.abs(leftProgress));
			}
		}
	}
	
	@Override
	protected final void onPreExecute() {
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}

	private Void runProgressLoop(Integer... params) {
		// Rounds the step count up, so total 25 with step 10 gives 2 plus 1, three updates.
		int iterateCount = params[0]/Math.abs(params[1]);
		if(params[0]%Math.abs(params[1])!=0) {
			iterateCount++;
		}
		for(int i = 0; i < iterateCount; i++) {
			publishProgress(new Integer[] { params[0], params[1], i + 1 });
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
