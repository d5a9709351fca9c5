/*
 * Handles the cart checkout button. It shows the progress dialog, then sends a user without a
 * receiver address to the address editor, or starts CartCheckoutTask on a new thread and leaves
 * the dialog up while checkout runs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopOrderCartView;

/**
 * 购物车结算按钮点击监听器
 * 
 */
public final class PickReceiverClickListener implements
		View.OnClickListener {
	final WeShopOrderCartView view;

	/**
	 * 初始化 <code>PickReceiverClickListener</code> 实例
	 */
	public PickReceiverClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		WeShopOrderCartView.getProgressDialog(this.view).show();
		if (!WeShopOrderCartView
				.getOrder(this.view).hasReceiver) {
			// 没有地址，进入编辑地址界面
			final Intent intent = new Intent(
					WeShopOrderCartView
							.getActivity(this.view),
					BaseActivity.class);
			// The editor opens for a first new address (IsModify false, IsFirst true, ActionItem
			// type 211) and is started for result with 60234. The dialog closes at once, since no
			// work follows on this path.
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			final ActionItem action = new ActionItem();
			action.type = 211;
			intent.putExtra("ActionItem", action);
			WeShopOrderCartView.getActivity(this.view)
					.startActivityForResult(intent, 60234);
			WeShopOrderCartView.getProgressDialog(this.view)
					.dismiss();
		} else {
			// 在后台线程中结算
			new Thread(new CartCheckoutTask(this)).start();
		}
	}

}
