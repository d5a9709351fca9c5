/*
 * Shows the logged-in account's details. onCreate sets the layout and starts a worker thread that
 * calls ServerApi.getAccountInfo. The thread passes the answer back to the UI thread, where
 * showAnswer either shows an error or fills the text view.
 */
package cn.zhui.client2793985;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.ActionLauncher;
import unnamed.LoginResponse;
import unnamed.ServerApi;

/**
 * Shows the logged-in passport account as the server keeps it.
 */
public class UserInfoActivity extends Activity implements Runnable {
    private LoginResponse answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.user_info);
        setContentView(R.layout.user_info);
        // The fetch starts once the layout is set, so showAnswer can find user_info_text.
        new Thread(this).start();
    }

    public void run() {
        try {
            // Any exception is logged and treated as no answer.
            answer = ServerApi.getAccountInfo(this);
        } catch (Exception e) {
            ServerApi.log("UserInfoActivity", "user info: " + e);
            answer = null;
        }
        runOnUiThread(new Runnable() {
            public void run() {
                showAnswer();
            }
        });
    }

    private void showAnswer() {
        // A missing answer shows load_failed; an answer that is not successful shows its own
        // status message.
        if (answer == null || !answer.status.success) {
            ActionLauncher.showError(this, answer == null ? getString(R.string.load_failed) : answer.status.message, null);
            return;
        }
        ((TextView) findViewById(R.id.user_info_text)).setText(getString(R.string.user_info_text, answer.userName,
                answer.userId, answer.phone, answer.email));
    }
}
