/*
 * Shows an alert with the shake_failed message and a single exit button handled by
 * ShakeErrorCancelListener. Any exception while building or showing it is printed rather than
 * thrown.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CShakeView;

public final class ShakeErrorTask implements Runnable {
	private CShakeView view;

	public ShakeErrorTask(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(CShakeView.getActivity(this.view));
			builder.setIcon(R.drawable.warning);
			builder.setTitle(R.string.err_internal);
			builder.setMessage(R.string.shake_failed);
			builder.setNegativeButton(R.string.exit,
					new ShakeErrorCancelListener(this));
			builder.show();
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
