/*
 * Reads the registration form when submit is tapped. If name and password are non-empty after
 * trimming, it sends the request on a new thread through RegisterRequestRunnable; otherwise the
 * tap does nothing. Phone and email may be empty.
 */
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

  RegisterClickListener(RegisterFormView view, RegActivity activity, EditText nameInput, EditText passwordInput, EditText phoneInput, EditText emailInput)
  {
    this.view = view;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
  }

  public final void onClick(View v) {
    String name = this.nameInput.getText().toString().trim();
    String password = this.passwordInput.getText().toString().trim();
    String phone = this.phoneInput.getText().toString().trim();
    String email = this.emailInput.getText().toString().trim();
    // toString() never returns null here, so only the empty checks decide; input of just spaces,
    // such as "  ", trims to "" and is rejected.
    if ((name != null) && (password != null) && (!name.equals("")) && (!password.equals("")))
      new Thread(new RegisterRequestRunnable(this, name, password, phone, email)).start();
  }
}
