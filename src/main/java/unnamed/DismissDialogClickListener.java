/*
 * Closes the cart's quantity dialog and clears the view's reference to it, so a later lookup finds
 * null rather than a closed dialog. The dialog must still be set when this is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client2793985.view.WeShopCartView;

final class DismissDialogClickListener implements View.OnClickListener {
	// 关闭数量对话框的点击监听器
	private QuantityClickListener parent;

	DismissDialogClickListener(final QuantityClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(final View v) {
		WeShopCartView.getCountDialog(parent.adapter.view)
				.dismiss();
		WeShopCartView.setCountDialog(
				parent.adapter.view, (Dialog) null);
	}
}
