package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.view.PersonDetailPageView;

/**
 * Retry-or-close dialog for a failed person detail load, run from the UI handler.
 */
final class PersonDetailErrorDialog implements Runnable {
    final PersonDetailLoader loader;
    private Exception error;

    PersonDetailErrorDialog(PersonDetailLoader loader1, Exception exception) {
        loader = loader1;
        error = exception;
    }

    @Override
    public final void run() {
        // Failures while building or showing the dialog are only logged, because nothing up the
        // handler's call chain would catch them.
        try {
            (new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.view))).setIcon(2130837662).setTitle(2131165224).setMessage(error.getMessage()).setPositiveButton(2131165223, new PersonDetailRetryListener(this)).setNegativeButton(2131165225, new PersonDetailErrorCloseListener(this)).show();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
}
