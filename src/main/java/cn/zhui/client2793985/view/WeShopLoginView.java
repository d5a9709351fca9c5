/*
 * Lays out the shop's phone login form and hands each button to its own listener class. init
 * stores the activity and wires the get-code button, the submit button and two category buttons.
 * The listeners can read the phone and code fields, the code button, the main-thread handler and
 * the input-method manager through the static accessors. getActivity returns null until init has
 * run, and getInputMethodManager needs the activity that init stores.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import unnamed.FirstCategoryClickListener;
import unnamed.LoginClickListener;
import unnamed.PhoneCodeClickListener;
import unnamed.SecondCategoryClickListener;

/**
 * The shop's phone login: a code is sent to the phone, and the phone and code log in.
 */
public class WeShopLoginView extends LinearLayout {
    /**
     * Bound to the main looper so work from other threads can be posted to the UI through
     * getHandler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private final EditText phoneInput;
    private final EditText codeInput;
    private final Button codeButton;

    public WeShopLoginView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Passing true attaches the layout to this view, so the fields below are found among its
        // children.
        LayoutInflater.from(context).inflate(R.layout.weshop_login, this, true);
        phoneInput = (EditText) findViewById(R.id.wslogin_phone);
        codeInput = (EditText) findViewById(R.id.wslogin_code);
        codeButton = (Button) findViewById(R.id.wslogin_get_code);
    }

    public void init(BaseActivity activity) {
        this.activity = activity;
        // The code button is kept in a field as well as wired here, so listeners can reach it
        // through getCodeButton.
        codeButton.setOnClickListener(new PhoneCodeClickListener(this));
        findViewById(R.id.wslogin_submit).setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.wslogin_first_category).setOnClickListener(new FirstCategoryClickListener(this));
        findViewById(R.id.wslogin_second_category).setOnClickListener(new SecondCategoryClickListener(this));
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static EditText getPhoneInput(WeShopLoginView view) {
        return view.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView view) {
        return view.codeInput;
    }

    public static Button getCodeButton(WeShopLoginView view) {
        return view.codeButton;
    }

    public static Handler getHandler(WeShopLoginView view) {
        return view.handler;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showToast(WeShopLoginView view, Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
