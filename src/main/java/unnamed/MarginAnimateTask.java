/*
 * Moves the personal center header in small steps. doInBackground splits a distance into
 * fixed-size steps and publishes one step every 10 ms, and onProgressUpdate passes each step to
 * moveHeader on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * 在异步任务中逐步调整 topMargin
 * 
 */
public final class MarginAnimateTask extends
		AsyncTask {

	private WeShopPersonalCenterView view;

	MarginAnimateTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		final Integer[] params = (Integer[]) objects;
		// params[0] is the distance and params[1] the signed step, and the count rounds up. A
		// distance of 35 with a step of -10 gives 4 steps, and a distance of 0 gives none.
		int times = params[0] / Math.abs(params[1]);
		int rest = params[0] % Math.abs(params[1]);
		if (rest != 0) {
			times = times + 1;
		}
		for (int i = 0; i < times; i++) {
			publishProgress(new Integer[]{params[0], params[1], i + 1});
			try {
				Thread.sleep(10);
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final void onProgressUpdate(Object[] objects) {
		final Integer[] p = (Integer[]) objects;
		final int totalMove = Math.abs(p[1]) * p[2];
		int remain = p[0] - totalMove;
		// Full steps move by params[1], and the last step moves only the leftover. For 35 and -10,
		// step 4 has remain -5 and moves -5, for a total of -35.
		int current = p[1] < 0 ? remain > 0 ? p[1] : -(Math.abs(p[1])
				- Math.abs(remain)) : remain > 0 ? p[1] : (Math.abs(p[1])
				- Math.abs(remain));
		WeShopPersonalCenterView.moveHeader(view, current);
	}

	@Override
	@SuppressWarnings("deprecation")
	protected final void onPreExecute() {
		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

}
