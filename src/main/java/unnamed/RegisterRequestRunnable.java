/*
 * Sends the registration request off the UI thread and handles the reply. It builds a URL from the
 * base address, the form fields and the common parameters, then parses the response as a
 * RegResponse. On success it stores the login string in memory and in the "login" preferences,
 * then finishes the activity with RESULT_OK. A failed result or any exception shows a failure
 * message on the UI thread.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2793985.RegActivity;

import java.net.URLEncoder;

final class RegisterRequestRunnable
  implements Runnable
{
  private RegisterClickListener listener;
  private String userName;
  private String password;
  private String userPhone;
  private String userEmail;

  RegisterRequestRunnable(RegisterClickListener listener, String userName, String password, String userPhone, String userEmail)
  {
    this.listener = listener;
    this.userName = userName;
    this.password = password;
    this.userPhone = userPhone;
    this.userEmail = userEmail;
  }

  public final void run() {
    try {
      RegActivity activity = this.listener.view.activity;
      // URLEncoder.encode without a charset argument uses the platform's default encoding.
      String url = UrlConfig.getBaseUrl(activity, "") + "/passport/UserReg." + UrlConfig.pageExtension + "?UserName=" + URLEncoder.encode(this.userName) + "&PassWord=" + URLEncoder.encode(this.password) + UrlConfig.getCommonParams(activity);
      if ((this.userPhone != null) && (!this.userPhone.equals("")))
        url = url + "&UserPhone=" + URLEncoder.encode(this.userPhone);

      if ((this.userEmail != null) && (!this.userEmail.equals("")))
        url = url + "&UserEmail=" + URLEncoder.encode(this.userEmail);

      RegResponse response = new RegResponse(HttpClient.request(activity, url, 0, false, true));
      if (response.result.success) {
        UrlConfig.loginString = response.loginString;
        SharedPreferences.Editor editor = this.listener.view.activity.getSharedPreferences("login", 0).edit();
        editor.putString("loginstr", response.loginString);
        editor.putString("username", this.userName);
        // The password is saved as an empty string, so only the login string and user name are
        // kept.
        editor.putString("password", "");
        editor.commit();
        this.listener.view.activity.setResult(-1);
        this.listener.view.activity.finish();
      } else {
        // showFailure is run on the UI thread; the exception path below passes null instead of a
        // result.
        activity.runOnUiThread(() -> ActionLauncher.showFailure(activity, response.result));
      }
    } catch (Exception e) {
      e.printStackTrace();
      this.listener.view.activity.runOnUiThread(() -> ActionLauncher.showFailure(this.listener.view.activity, null));
    }
  }
}
