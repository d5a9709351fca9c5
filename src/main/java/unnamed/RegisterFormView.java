/*
 * Inflates the registration layout into itself and wires the submit button to a
 * RegisterClickListener that holds the four input fields. It also sets the activity's title bar.
 * The activity reference is kept so the request thread can reach it through the listener.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.RegActivity;

public final class RegisterFormView extends RelativeLayout
{
  final RegActivity activity;

  public RegisterFormView(RegActivity activity, Context context)
  {
    super(context);

    this.activity = activity;

    // Inflating with this view as root attaches the layout's views to it, so the findViewById
    // calls below find them.
    inflate(context, R.layout.reg, this);

    EditText nameInput = (EditText)findViewById(R.id.reg_name);
    EditText passwordInput = (EditText)findViewById(R.id.reg_password);
    EditText phoneInput = (EditText)findViewById(R.id.reg_phone);
    EditText emailInput = (EditText)findViewById(R.id.reg_email);
    TextView submitButton = (TextView)findViewById(R.id.reg_submit);

    submitButton.setOnClickListener(new RegisterClickListener(this, activity, nameInput, passwordInput, phoneInput, emailInput));

    activity.setTitleBar(getResources().getString(R.string.reg_title), null);
  }
}
