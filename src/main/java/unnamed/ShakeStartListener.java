/*
 * When LoadCallback's onResume fires, starts the shake view's shake controller; ShakeStopListener
 * stops it.
 */
package unnamed;

import cn.zhui.client2793985.view.CShakeView;

public final class ShakeStartListener implements LoadCallback {
	private CShakeView view;

	public ShakeStartListener(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void onResume() {
		CShakeView.getShakeController(this.view).start();
	}
}
