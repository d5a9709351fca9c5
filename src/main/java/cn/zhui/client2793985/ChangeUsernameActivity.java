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
 * Renames the logged-in passport account.
 */
public class ChangeUsernameActivity extends Activity implements View.OnClickListener, Runnable {
    private EditText nameInput;
    private String userName;
    private RegResponse answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.change_username);
        setContentView(R.layout.change_username);
        nameInput = (EditText) findViewById(R.id.change_username_name);
        findViewById(R.id.change_username_submit).setOnClickListener(this);
    }

    public void onClick(View v) {
        userName = nameInput.getText().toString().trim();
        new Thread(this).start();
    }

    public void run() {
        try {
            answer = ServerApi.changeUserName(this, userName);
        } catch (Exception e) {
            ServerApi.log("ChangeUsernameActivity", "rename: " + e);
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
        getSharedPreferences("login", 0).edit().putString("username", userName).commit();
        Toast.makeText(this, answer.result.message, Toast.LENGTH_SHORT).show();
        finish();
    }
}
