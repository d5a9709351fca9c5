/*
 * Handles the login button: hides the soft keyboard, then runs LoginTask on a new thread so the
 * network request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopLoginView;

public final class LoginClickListener implements View.OnClickListener
{
    final WeShopLoginView view;

    public LoginClickListener(WeShopLoginView loginView)
    {
        view = loginView;
    }

    public final void onClick(View view)
    {
        // The code input's window token is used to hide the keyboard.
        WeShopLoginView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.view).getWindowToken(), 0);
        Thread loginTask = new Thread(new LoginTask(this));
        loginTask.start();
    }
}
