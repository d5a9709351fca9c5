/*
 * Counts a login view's code button down once per second, disabling it while counting and
 * restoring it, enabled and with its original label, when done.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask<Integer, Integer, Void>
{

    CountdownTask(WeShopLoginView view)
    {
        super();
        this.view = view;
    }

    /**
     * Publishes every value from secs[0] down to 0, sleeping one second after each; a start of 60
     * gives 61 updates over about 61 seconds. An interrupted sleep is logged and the countdown
     * carries on.
     */
    protected final Void doInBackground(Integer[] secs) {
        int time = secs[0].intValue();
        for(; time >= 0; time--) {
            publishProgress(new Integer[] {
                Integer.valueOf(time)
            });
            try {
                Thread.sleep(1000L);
            } catch(InterruptedException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Runs on the UI thread once the loop ends.
     */
    protected final void onPostExecute(Void result) {
        WeShopLoginView.getCodeButton(view).setEnabled(true);
        WeShopLoginView.getCodeButton(view).setText(R.string.get_code);
    }

    /**
     * Disabling before the background work starts keeps the button from being pressed again while
     * counting.
     */
    protected final void onPreExecute() {
        WeShopLoginView.getCodeButton(view).setEnabled(false);
    }

    /**
     * The "#" in the countdown template is replaced with the remaining seconds.
     */
    protected final void onProgressUpdate(Integer[] sec) {
        String text = WeShopLoginView.getActivity(view).getString(R.string.code_countdown).replace("#", String.valueOf(sec[0]));
        WeShopLoginView.getCodeButton(view).setText(text);
    }

    private WeShopLoginView view;
}
