/*
 * Logs in with the phone number and code typed on the login view, on a background thread. It
 * builds the request URL, sends it, parses the reply as a LoginResponse, and posts a success or
 * failure runnable to the view's handler.
 */
package unnamed;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopLoginView;

import android.widget.Toast;

import java.net.URLEncoder;

final class LoginTask implements Runnable
{
    LoginTask(LoginClickListener listener)
    {
        this.listener = listener;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(listener.view);
            String phone = WeShopLoginView.getPhoneInput(listener.view).getText().toString();
            String code = WeShopLoginView.getCodeInput(listener.view).getText().toString();
            StringBuilder url = new StringBuilder();
            // The URL is made of the base URL, then the login path with the configured extension,
            // then the phone and code parameters, then the common parameters.
            url.append(UrlConfig.getBaseUrl(activity, ""));
            url.append("/weshop/login/WsUserLoginByPhone").append(".").append(UrlConfig.extension);
            // Both inputs are URL-encoded as UTF-8, so spaces and symbols typed into them cannot
            // break the query string.
            url.append("?phone=").append(URLEncoder.encode(phone, "UTF-8")).append("&code=").append(URLEncoder.encode(code, "UTF-8"));
            url.append(UrlConfig.getCommonParams(activity));
            LoginResponse result = new LoginResponse(HttpClient.request(activity, url.toString(), 0, true, false));

            if(result.status.success)
            {
                // The token is stored globally before the UI is notified. An exception shows the
                // load failure.
                MyApplication.token = result.token;
                LoginSuccessRunnable r = new LoginSuccessRunnable(this, result);
                WeShopLoginView.getHandler(listener.view).post(r);
            } else {
                // The failure path leaves the global token unchanged.
                LoginFailRunnable r = new LoginFailRunnable(this, result);
                WeShopLoginView.getHandler(listener.view).post(r);
            }
        } catch(Exception e) {
            e.printStackTrace();
            // The toast is built inside a posted lambda, so it is created on the UI thread rather
            // than on this worker thread.
            WeShopLoginView.getHandler(listener.view).post(() -> Toast.makeText(WeShopLoginView.getActivity(listener.view), R.string.load_failed, Toast.LENGTH_SHORT).show());
        }
    }

    final LoginClickListener listener;
}
