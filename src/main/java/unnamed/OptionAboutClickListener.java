/*
 * Click handler of the options list that opens a dialog built from string resources, with a single
 * OK button that only closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2793985.R;

/** The about row: shows the app's name and version. */
final class OptionAboutClickListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    OptionAboutClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.option_about).setMessage(R.string.about_text)
                .setPositiveButton(R.string.ok, null).show();
    }
}
