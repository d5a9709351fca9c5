package unnamed;

import android.view.View;

/** The update row: asks the server whether a new version is out. */
final class OptionUpdateClickListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    OptionUpdateClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        new Thread(new UpdateCheckTask(this)).start();
    }
}
