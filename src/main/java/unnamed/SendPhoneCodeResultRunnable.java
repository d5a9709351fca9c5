/*
 * Shows a failed code request's status message as a toast on the login view.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopLoginView;

final class SendPhoneCodeResultRunnable implements Runnable
{
    SendPhoneCodeResultRunnable(SendPhoneCodeTask task, ResponseStatus response)
    {
        this.task = task;
        result = response;
    }

    public final void run()
    {
        // SendPhoneCodeTask posts this only when the status is not successful.
        WeShopLoginView.showToast(task.listener.view, WeShopLoginView.getActivity(task.listener.view), result.message);
    }

    private SendPhoneCodeTask task;
    private ResponseStatus result;
}
