/*
 * Logs in with a user name and password, or opens RegActivity to create an account. A submit click
 * starts a worker thread that calls ServerApi.login, and the answer is passed back to the UI
 * thread for showAnswer. On success the login string is kept both in UrlConfig and in the "login"
 * preferences, and the activity finishes with RESULT_OK. A RESULT_OK that comes back from
 * registration is forwarded in the same way.
 */
package cn.zhui.client2793985;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import unnamed.ActionLauncher;
import unnamed.RegResponse;
import unnamed.ServerApi;
import unnamed.UrlConfig;

/**
 * Logs in to the passport account by user name and password, or opens RegActivity; RESULT_OK once logged in.
 */
public class LoginActivity extends Activity implements View.OnClickListener, Runnable {
    private EditText nameInput;
    private EditText passwordInput;
    private String userName;
    private String password;
    private RegResponse answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.login_title);
        setContentView(R.layout.login);
        nameInput = (EditText) findViewById(R.id.login_name);
        passwordInput = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_submit).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);
    }

    public void onClick(View v) {
        // Both fields are read and trimmed on every click, including a click on the register
        // button.
        userName = nameInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        if (v.getId() == R.id.login_register) {
            // Uses request code 1; onActivityResult does not check the code and acts only on the
            // result.
            startActivityForResult(new Intent(this, RegActivity.class), 1);
        } else if (!userName.equals("") && !password.equals("")) {
            // A name or password that is empty after trimming starts nothing.
            new Thread(this).start();
        }
    }

    public void run() {
        try {
            // The network call runs off the UI thread; userName and password are set before
            // start(), so the thread sees their values.
            answer = ServerApi.login(this, userName, password);
        } catch (Exception e) {
            ServerApi.log("LoginActivity", "login: " + e);
            answer = null;
        }
        // showAnswer touches views and starts a Toast, so it is posted back to the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                showAnswer();
            }
        });
    }

    private void showAnswer() {
        // A failed call is passed on as a null result; when showFailure returns true, nothing is
        // stored and the activity stays open.
        if (ActionLauncher.showFailure(this, answer == null ? null : answer.result)) {
            return;
        }
        UrlConfig.loginString = answer.loginString;
        // Saves the login string and user name, writes the password as an empty string, and
        // commits synchronously before the Toast and finish.
        getSharedPreferences("login", 0).edit().putString("loginstr", answer.loginString)
                .putString("username", userName).putString("password", "").commit();
        Toast.makeText(this, answer.result.message, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A registration that ends in RESULT_OK closes this screen too, so the caller gets the
        // same result as from a login.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
