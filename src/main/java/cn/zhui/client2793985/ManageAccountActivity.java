package cn.zhui.client2793985;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ManageAccountView;

/**
 * The account's rows: change user name, change password, log in and user info.
 */
public class ManageAccountActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.account_title);
        setContentView(new ManageAccountView(this));
    }
}
