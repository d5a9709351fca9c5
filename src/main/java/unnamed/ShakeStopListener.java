/*
 * When onShakeStop fires, stops the shake view's shake controller, the counterpart of
 * ShakeStartListener's start.
 */
package unnamed;

import cn.zhui.client2793985.view.CShakeView;

public final class ShakeStopListener implements ShakeStopCallback {
	private CShakeView view;

	public ShakeStopListener(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void onShakeStop() {
		CShakeView.getShakeController(this.view).stop();
	}
}
