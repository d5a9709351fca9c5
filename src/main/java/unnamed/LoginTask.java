package unnamed;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginTask implements Runnable
{
    LoginTask(LoginClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * Sends the phone number and code as query parameters to the login endpoint. This runs off the
     * UI thread, so results go through the handler.
     */
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(listener.view);
            String phone = WeShopLoginView.getPhoneInput(listener.view).getText().toString();
            String code = WeShopLoginView.getCodeInput(listener.view).getText().toString();
            StringBuilder url = new StringBuilder();
            url.append(UrlConfig.getBaseUrl(activity, ""));
            url.append("/weshop/login/WsUserLoginByPhone").append(".").append(UrlConfig.extension);
            url.append("?phone=").append(URLEncoder.encode(phone, "UTF-8")).append("&code=").append(URLEncoder.encode(code, "UTF-8"));
            url.append(UrlConfig.getCommonParams(activity));
            LoginResponse result = new LoginResponse(HttpClient.request(activity, url.toString(), 0, true, false));

            if(result.status.success)
            {
                // The token is stored globally before the UI is notified. Exceptions are only
                // logged and show the user nothing.
                MyApplication.token = result.token;
                LoginSuccessRunnable r = new LoginSuccessRunnable(this, result);
                WeShopLoginView.getHandler(listener.view).post(r);
            } else {
                LoginFailRunnable r = new LoginFailRunnable(this, result);
                WeShopLoginView.getHandler(listener.view).post(r);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    final LoginClickListener listener;
}
