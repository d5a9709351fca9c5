package cn.zhui.client2793985;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.RegisterFormView;

/**
 * Registers a passport account with the form of RegisterFormView; RESULT_OK once registered.
 */
public class RegActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RegisterFormView(this, this));
    }

    public void setTitleBar(String title, View rightButton) {
        setTitle(title);
    }
}
