/*
 * Retry-button listener of the person detail error dialog: it starts the page's load task on a new
 * thread, then shows the progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.PersonDetailPageView;

final class PersonDetailRetryListener implements android.content.DialogInterface.OnClickListener {
	private PersonDetailErrorDialog handler;
    PersonDetailRetryListener(PersonDetailErrorDialog handler) {
        this.handler = handler;
    }

    /**
     * The loader cleared its loading flag before posting the error dialog, so this new run is not
     * skipped.
     */
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        (new Thread(PersonDetailPageView.getLoadTask(this.handler.loader.view))).start();
        PersonDetailPageView.getProgressDialog(this.handler.loader.view).show();
    }
}
