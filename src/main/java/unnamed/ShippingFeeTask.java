/*
 * Worker-thread task that asks the server for shipping fees. The request uses the cart id, the
 * receiver's city id and the receiver id stored on the cart view. It then posts the parsed
 * response to the cart view's handler. Exceptions are only printed, so no result is posted and the
 * shown total stays unchanged.
 */
package unnamed;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopOrderCartView;

final class ShippingFeeTask implements Runnable {
    final CartResultListener parent;
    private ReceiverInfo receiverInfo;

    ShippingFeeTask(CartResultListener cartResultListener, ReceiverInfo receiverInfo) {
        this.parent = cartResultListener;
        this.receiverInfo = receiverInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            BaseActivity baseActivity = WeShopOrderCartView.getActivity(this.parent.cartView);
            String cartId = WeShopOrderCartView.getCartId(this.parent.cartView);
            int cityId = this.receiverInfo.cityId;
            // Read back from the cart view, where CartResultListener stores it before starting
            // this task.
            long receiverId = WeShopOrderCartView.getReceiverId(this.parent.cartView);
            String url = UrlConfig.getBaseUrl(baseActivity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + UrlConfig.extension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + UrlConfig.getCommonParams(baseActivity);
            ShippingResponse shippingResponse = new ShippingResponse(HttpClient.request(baseActivity, url, 0, true, false));
            WeShopOrderCartView.getHandler(this.parent.cartView).post(new ShippingFeeResultRunnable(this, shippingResponse));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
