/*
 * Submits the order cart to the server and routes the user afterwards. run builds the request URL
 * from the cart view's cart ID, encoded remarks, seller notes, receiver and order identity, then
 * sends it through HttpClient and parses an OrderSubmitResult. On success it sets the activity
 * result and opens either the payment activity or a BaseActivity. On a failed status or an
 * exception it posts an error display to the view's handler. It reaches the cart view through the
 * CartCheckoutRunnable that holds it.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.WeShopPayActivity;
import cn.zhui.client2793985.view.WeShopOrderCartView;

import java.net.URLEncoder;

/**
 * 订单提交任务
 *
 */
final class OrderCartSubmitTask implements Runnable {

	final CartCheckoutRunnable owner;

	OrderCartSubmitTask(final CartCheckoutRunnable holder) {
		owner = holder;
	}

	/**
	 * Builds and sends the order submit request. The progress dialog is dismissed once a result is
	 * parsed, and also in the catch block, so a thrown request does not leave it showing; the catch
	 * also shows the load failure.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public final void run() {
		try {
			// Only notes with non-empty text are sent. Each one becomes a
			// sellerComment_<count>=<note> parameter of the view's params, built afresh on each
			// submit so that a retry sends the notes as they are now.
			WeShopOrderCartView.setParams(owner.listener.view, "");
			// Example: a note with count 1 and text "a" plus a note with count 2 and empty text
			// add only &sellerComment_1=a.
			for (int i = 0; i < owner.listener.view.sellerNotes.size(); i++) {
				if (!owner.listener.view.sellerNotes.get(i).note.equals("")) {
					WeShopOrderCartView.appendParams(owner.listener.view,
							"&sellerComment_"
									+ owner.listener.view.sellerNotes.get((Integer) i).count
									+ "="
									+ owner.listener.view.sellerNotes
											.get((Integer) i).note);
				}
			}

			// 发起下单通信请求
			final BaseActivity activity = WeShopOrderCartView
					.getActivity(owner.listener.view);
			final String cartId = WeShopOrderCartView
					.getCartId(owner.listener.view);
			// Both remarks go through the one-argument URLEncoder.encode, which uses the platform
			// default charset. The deprecation suppression on run covers this call.
			final String remark = URLEncoder
					.encode(WeShopOrderCartView
							.getRemark(owner.listener.view));
			final String remark2 = URLEncoder
					.encode(WeShopOrderCartView
							.getExtraRemark(owner.listener.view));
			final long receiverId = WeShopOrderCartView
					.getReceiverId(owner.listener.view);
			final String orderIdentity = WeShopOrderCartView
					.getOrder(owner.listener.view).orderIdentity;
			String url = UrlConfig.getServerUrl(activity,
					"");
			url = url + "/weshop/order/WsOrderCartSubmit."
					+ UrlConfig.extension;
			// Each seller-note param already begins with &, so the params are spliced in directly
			// between Remark2 and ReceiverId.
			url = url + "?CartID=" + cartId + "&Remark=" + remark
					+ "&Remark2=" + remark2 + WeShopOrderCartView.getParams(owner.listener.view) + "&ReceiverId=" + receiverId
					+ "&OrderIdentity=" + orderIdentity
					+ UrlConfig.getCommonParams(activity);

			final String consult1 = HttpClient.request(
					activity, url, 0, true, false);
			final OrderSubmitResult submitResult = new OrderSubmitResult(
					consult1);

			WeShopOrderCartView.getProgressDialog(owner.listener.view)
					.dismiss();

			if (submitResult.status.success) {
				Intent intent = new Intent();
				// The activity result 10009 with an empty intent is set before either next screen
				// launches, whatever needPay says.
				WeShopOrderCartView.getActivity(owner.listener.view)
						.setResult(10009, intent);
				if (submitResult.needPay) {
					intent = new Intent(WeShopOrderCartView
							.getActivity(owner.listener.view),
							WeShopPayActivity.class);
					// The payment screen receives the result's TIDs and pay type list and is
					// started for result with 60234.
					intent.putExtra("TIDs", submitResult.tids);
					intent.putExtra("PayTypeList",
							submitResult.payTypeList);
					WeShopOrderCartView.getActivity(owner.listener.view)
							.startActivityForResult(intent, 60234);
				} else {
					intent = new Intent(WeShopOrderCartView
							.getActivity(owner.listener.view),
							BaseActivity.class);
					// When no payment is needed, a BaseActivity opens with an ActionItem of type
					// 200003 and the buyok flag.
					final ActionItem action = new ActionItem();
					action.type = 200003;
					intent.putExtra("buyok", true);
					intent.putExtra("ActionItem", action);
					WeShopOrderCartView.getActivity(owner.listener.view)
							.startActivityForResult(intent, 60234);
				}
			} else {
				// A failed status shows the server's own message through OrderCartResultRunnable.
				// The catch below shows the generic load_failed text instead.
				WeShopOrderCartView.getHandler(owner.listener.view)
						.post(new OrderCartResultRunnable(this,
								submitResult));
			}

		} catch (Exception e) {
			WeShopOrderCartView.getProgressDialog(owner.listener.view)
					.dismiss();
			e.printStackTrace();
			WeShopOrderCartView.getHandler(owner.listener.view).post(() -> WeShopOrderCartView.showError(owner.listener.view,
					WeShopOrderCartView.getActivity(owner.listener.view),
					WeShopOrderCartView.getActivity(owner.listener.view).getString(R.string.load_failed)));
		}
	}

}
