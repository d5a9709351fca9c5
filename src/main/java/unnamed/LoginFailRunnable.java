/*
 * Shows the server's status message as a toast after a login with a failed status, leaving the
 * login screen open.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.view.WeShopLoginView;

final class LoginFailRunnable implements Runnable
{

    LoginFailRunnable(LoginTask task, LoginResponse response)
    {
        this.task = task;
        result = response;
    }

    public final void run()
    {
        // The message comes from the response that LoginTask received.
        Toast.makeText(WeShopLoginView.getActivity(task.listener.view), result.status.message, Toast.LENGTH_SHORT).show();
    }

    private LoginTask task;
    private LoginResponse result;
}
