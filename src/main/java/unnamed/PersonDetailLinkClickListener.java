/*
 * Click listener for the first stat cell of a person header; it launches that stat's action in the
 * binder's activity through ActionLauncher.
 */
package unnamed;

import android.view.View;

final class PersonDetailLinkClickListener implements android.view.View.OnClickListener {
    private PersonDetailBinder binder;
    private PersonInfo info;
    PersonDetailLinkClickListener(PersonDetailBinder binder, PersonInfo info) {
        this.binder = binder;
        this.info = info;
    }
    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(binder.activity, info.firstStat.action, null);
    }
}
