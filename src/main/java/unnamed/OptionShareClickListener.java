/*
 * Click handler that starts the share screen for the app itself, passing a fresh ActionItem whose
 * only set field is the app name as its title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.ShareActivity;

/** The share row: shares the app itself. */
final class OptionShareClickListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    OptionShareClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        ActionItem app = new ActionItem();
        app.title = adapter.activity.getString(R.string.app_name);
        Intent intent = new Intent(adapter.activity, ShareActivity.class);
        // The item travels as the ActionItem extra, so ActionItem must be Serializable or
        // Parcelable; the title is also sent alone as Title.
        intent.putExtra("ActionItem", app);
        intent.putExtra("Title", app.title);
        adapter.activity.startActivity(intent);
    }
}
