/*
 * Shows the server's status message as a toast after a successful login, then closes the login
 * activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable
{
    LoginSuccessRunnable(LoginTask task, LoginResponse response)
    {
        this.task = task;
        result = response;
    }

    public final void run()
    {
        Toast.makeText(WeShopLoginView.getActivity(task.listener.view), result.status.message, Toast.LENGTH_SHORT).show();
        // Finishing runs after the toast has been created.
        WeShopLoginView.getActivity(task.listener.view).finish();
    }

    private LoginTask task;
    private LoginResponse result;
}
