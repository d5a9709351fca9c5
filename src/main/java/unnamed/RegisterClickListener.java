package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2793985.RegActivity;

final class RegisterClickListener
  implements View.OnClickListener
{
  final RegisterFormView view;
  private EditText nameInput;
  private EditText passwordInput;
  private EditText phoneInput;
  private EditText emailInput;

  RegisterClickListener(RegisterFormView paramRegisterFormView, RegActivity paramRegActivity, EditText paramEditText1, EditText paramEditText2, EditText paramEditText3, EditText paramEditText4)
  {
    this.view = paramRegisterFormView;
    this.nameInput = paramEditText1;
    this.passwordInput = paramEditText2;
    this.phoneInput = paramEditText3;
    this.emailInput = paramEditText4;
  }

  public final void onClick(View paramView) {
    String str1 = this.nameInput.getText().toString().trim();
    String str2 = this.passwordInput.getText().toString().trim();
    String str3 = this.phoneInput.getText().toString().trim();
    String str4 = this.emailInput.getText().toString().trim();
    if ((str1 != null) && (str2 != null) && (!str1.equals("")) && (!str2.equals("")))
      new Thread(new RegisterRequestRunnable(this, str1, str2, str3, str4)).start();
  }
}
