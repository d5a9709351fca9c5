/*
 * Launches the first action of the shake view's current entry when the type-11 headline layout is
 * tapped, reading the entry at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CShakeView;

final class ShakeTitleClickListener implements View.OnClickListener {
	private ShakeUpdateTask updateTask;

	ShakeTitleClickListener(ShakeUpdateTask updateTask) {
		this.updateTask = updateTask;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(CShakeView.getActivity(this.updateTask.view),
				(ActionItem) CShakeView.getEntry(this.updateTask.view).actions.get(0), null);
	}
}
