/*
 * Worker-thread body of the evaluation submit. It takes the input text and the picture ids and
 * sends them, depending on the request's useApi flag, either as an order-finish URL request or
 * through ServerApi.postComment. For each outcome it posts a runnable to the view's handler, so
 * the UI work happens on that thread.
 */
package unnamed;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitRunnable implements Runnable {
    final SubmitClickListener parent;

    private String picIds;

    SubmitRunnable(SubmitClickListener parent, String picIds) {
        this.parent = parent;
        this.picIds = picIds;
    }

    @Override
    public final void run() {
        try {
            String message = WeShopEvaluationView.getInputView(parent.evaluation).getText().toString();
            // Empty text with pictures is replaced by the default_comment string; empty text
            // without pictures is sent empty.
            if (message.equals("") && !picIds.equals("")) {
                message = WeShopEvaluationView.getActivity(parent.evaluation).getString(R.string.default_comment);
            }

            if (!parent.request.useApi) {
                BaseActivity activity = WeShopEvaluationView.getActivity(parent.evaluation);
                String url = WeShopEvaluationView.getOrderParams(parent.evaluation);
                String pics = picIds;
                // The order parameters come first after "?", msg and PicIds are URL-encoded, and
                // the common parameters from UrlConfig are appended last.
                String str = UrlConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderFinish." + UrlConfig.extension + "?" + url + "&msg="
                        + URLEncoder.encode(message) + "&PicIds=" + URLEncoder.encode(pics) + UrlConfig.getCommonParams(activity);

                // The response body must be JSON; its "status" object decides between
                // ShowErrorRunnable and FinishRunnable.
                ResponseStatus status = new ResponseStatus(new org.json.JSONObject(HttpClient.request(activity, str, 0, false, false)).optJSONObject("status"));
                if (!status.success) {
                    WeShopEvaluationView.getHandler(parent.evaluation).post(new ShowErrorRunnable(this, status));
                } else {
                    WeShopEvaluationView.getHandler(parent.evaluation).post(new FinishRunnable(this));
                }
            } else {
                CommentPostResult result = ServerApi.postComment(WeShopEvaluationView.getActivity(parent.evaluation), 0L, message, 0L, 0L, 0L, picIds, WeShopEvaluationView.getOrderParams(parent.evaluation));
                if (!result.status.success) {
                    WeShopEvaluationView.getHandler(parent.evaluation).post(new ShowResultRunnable(this, result));
                } else {
                    WeShopEvaluationView.getHandler(parent.evaluation).post(new FinishOkRunnable(this));
                }
            }
        } catch (Exception e) {
            // Any exception from either path, including a JSON parse failure, ends here and is
            // reported through ErrorToastRunnable on the handler.
            WeShopEvaluationView.getHandler(parent.evaluation).post(new ErrorToastRunnable(this, e));
        }
    }
}
