/*
 * Asks the server to send a login code to the typed phone number, on a background thread, and
 * reports only a failed status.
 */
package unnamed;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendPhoneCodeTask implements Runnable
{
    SendPhoneCodeTask(PhoneCodeClickListener listener)
    {
        this.listener = listener;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(listener.view);
            String phone = WeShopLoginView.getPhoneInput(listener.view).getText().toString();
            StringBuilder url = new StringBuilder();
            // The URL is made of the base URL, the send-code path with the configured extension,
            // the encoded phone, then the common parameters.
            url.append(UrlConfig.getBaseUrl(activity, ""));
            url.append("/weshop/login/WsUserLoginSendPhoneCode").append(".").append(UrlConfig.extension);
            // The phone number is URL-encoded as UTF-8 before it goes into the query string.
            url.append("?phone=").append(URLEncoder.encode(phone, "UTF-8"));
            url.append(UrlConfig.getCommonParams(activity));
            // Only the reply's "status" object is read; any other fields in the reply are ignored.
            ResponseStatus result = new ResponseStatus(new org.json.JSONObject(HttpClient.request(activity, url.toString(), 0, true, false)).optJSONObject("status"));

            // A successful status shows nothing, because the running countdown is the only sign
            // the request went out.
            if(!result.success)
            {
                SendPhoneCodeResultRunnable r = new SendPhoneCodeResultRunnable(this, result);
                WeShopLoginView.getHandler(listener.view).post(r);
            }
        } catch(Exception e) {
            // Exceptions are only logged, so the user sees no message while the countdown keeps
            // running.
            e.printStackTrace();
        }
    }

    final PhoneCodeClickListener listener;
}
