package cn.zhui.client2793985;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import unnamed.ActionLauncher;
import unnamed.RegResponse;
import unnamed.ServerApi;

/**
 * Changes the logged-in passport account's password; the old password must match.
 */
public class ChangePasswordActivity extends Activity implements View.OnClickListener, Runnable {
    private EditText oldInput;
    private EditText newInput;
    private String oldPassword;
    private String password;
    private RegResponse answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.change_password);
        setContentView(R.layout.change_password);
        oldInput = (EditText) findViewById(R.id.change_password_old);
        newInput = (EditText) findViewById(R.id.change_password_new);
        findViewById(R.id.change_password_submit).setOnClickListener(this);
    }

    public void onClick(View v) {
        oldPassword = oldInput.getText().toString().trim();
        password = newInput.getText().toString().trim();
        new Thread(this).start();
    }

    public void run() {
        try {
            answer = ServerApi.changePassword(this, oldPassword, password);
        } catch (Exception e) {
            ServerApi.log("ChangePasswordActivity", "change password: " + e);
            answer = null;
        }
        runOnUiThread(new Runnable() {
            public void run() {
                showAnswer();
            }
        });
    }

    private void showAnswer() {
        if (ActionLauncher.showFailure(this, answer == null ? null : answer.result)) {
            return;
        }
        Toast.makeText(this, answer.result.message, Toast.LENGTH_SHORT).show();
        finish();
    }
}
