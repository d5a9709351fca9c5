package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2793985.RegActivity;

public final class RegisterFormView extends RelativeLayout
{
  final RegActivity activity;

  public RegisterFormView(RegActivity paramRegActivity, Context paramContext)
  {
    super(paramContext);

    this.activity = paramRegActivity;

    inflate(paramContext, 2130903227, this);

    EditText localEditText1 = (EditText)findViewById(2131362680);
    EditText localEditText2 = (EditText)findViewById(2131362681);
    EditText localEditText3 = (EditText)findViewById(2131362682);
    EditText localEditText4 = (EditText)findViewById(2131362683);
    TextView localTextView = (TextView)findViewById(2131362684);

    localTextView.setOnClickListener(new RegisterClickListener(this, paramRegActivity, localEditText1, localEditText2, localEditText3, localEditText4));

    paramRegActivity.setTitleBar(getResources().getString(2131165628), null);
  }
}
