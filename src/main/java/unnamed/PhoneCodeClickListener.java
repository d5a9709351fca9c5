/*
 * Checks the typed phone number and, if it passes, requests a login code in the background while
 * counting the code button down from 60 seconds.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopLoginView;

public final class PhoneCodeClickListener implements View.OnClickListener
{
    final WeShopLoginView view;

    public PhoneCodeClickListener(WeShopLoginView loginView)
    {
        view = loginView;
    }

    public final void onClick(View view)
    {
        // An empty field gives the phone_empty toast.
        if(WeShopLoginView.getPhoneInput(this.view).getText().length() == 0)
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_empty, Toast.LENGTH_LONG).show();
        else
        if(WeShopLoginView.getPhoneInput(this.view).getText().length() != 11)
        {
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_invalid, Toast.LENGTH_LONG).show();
        } else
        {
            // The request thread and the countdown start together, so the countdown runs even if
            // the request later fails.
            Thread sendPhoneCodeTask = new Thread(new SendPhoneCodeTask(this));
            sendPhoneCodeTask.start();
            (new CountdownTask(this.view)).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] {
                Integer.valueOf(60)
            });
        }
    }
}
