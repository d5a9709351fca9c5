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

  RegisterRequestRunnable(RegisterClickListener paramRegisterClickListener, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    this.listener = paramRegisterClickListener;
    this.userName = paramString1;
    this.password = paramString2;
    this.userPhone = paramString3;
    this.userEmail = paramString4;
  }

  public final void run() {
    try {
      RegActivity localRegActivity = this.listener.view.activity;
      String str1 = this.userName;
      String str2 = this.password;
      String str3 = this.userPhone;
      String str4 = this.userEmail;
      String str5 = UrlConfig.getBaseUrl(localRegActivity, "") + "/passport/UserReg." + UrlConfig.pageExtension + "?UserName=" + URLEncoder.encode(str1) + "&PassWord=" + URLEncoder.encode(str2) + UrlConfig.getCommonParams(localRegActivity);
      if ((str3 != null) && (!str3.equals("")))
        str5 = str5 + "&UserPhone=" + URLEncoder.encode(str3);

      if ((str4 != null) && (!str4.equals("")))
        str5 = str5 + "&UserEmail=" + URLEncoder.encode(str4);

      RegResponse localRegResponse = new RegResponse(HttpClient.request(localRegActivity, str5, 0, false, true));
      if (localRegResponse.result.success) {
        UrlConfig.loginString = localRegResponse.loginString;
        SharedPreferences.Editor localEditor = this.listener.view.activity.getSharedPreferences("login", 0).edit();
        localEditor.putString("loginstr", localRegResponse.loginString);
        localEditor.putString("username", this.userName);
        localEditor.putString("password", "");
        localEditor.commit();
        this.listener.view.activity.setResult(-1);
        this.listener.view.activity.finish();
      } else {
        localRegActivity.runOnUiThread(() -> ActionLauncher.showFailure(localRegActivity, localRegResponse.result));
      }
    } catch (Exception localException) {
      localException.printStackTrace();
      this.listener.view.activity.runOnUiThread(() -> ActionLauncher.showFailure(this.listener.view.activity, null));
    }
  }
}
