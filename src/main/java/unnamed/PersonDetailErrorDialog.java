/*
 * Runnable posted when loading person details throws. It shows a warning dialog with the
 * exception's message, a retry button that restarts the load and an exit button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    final PersonDetailLoader loader;
    private Exception error;

    PersonDetailErrorDialog(PersonDetailLoader loader1, Exception exception) {
        loader = loader1;
        error = exception;
    }

    @Override
    public final void run() {
        // Any failure while building or showing the dialog is only printed, so this posted task
        // does not throw back into the handler.
        try {
            (new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.view))).setIcon(R.drawable.warning).setTitle(R.string.err_internal).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new PersonDetailRetryListener(this)).setNegativeButton(R.string.exit, new PersonDetailErrorCloseListener(this)).show();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
}
