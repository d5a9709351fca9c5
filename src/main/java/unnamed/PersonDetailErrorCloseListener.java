/*
 * Exit-button listener of the person detail error dialog; it finishes the activity of the page
 * whose loader failed, reached through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.PersonDetailPageView;

final class PersonDetailErrorCloseListener implements android.content.DialogInterface.OnClickListener {
	private PersonDetailErrorDialog handler;
    PersonDetailErrorCloseListener(PersonDetailErrorDialog handler1) {
        handler = handler1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        PersonDetailPageView.getActivity(handler.loader.view).finish();
    }
}
