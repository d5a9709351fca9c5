package unnamed;

import android.view.View;

/** The update row: asks the server whether a new version is out. */
final class OptionThirdClickListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    OptionThirdClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        new Thread(new UpdateCheckTask(this)).start();
    }
}
