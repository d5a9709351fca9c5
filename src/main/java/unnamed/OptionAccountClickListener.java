/*
 * Click handler that starts the account management screen from the options list's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.ManageAccountActivity;

/** The account row: opens account management. */
final class OptionAccountClickListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    OptionAccountClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ManageAccountActivity.class);
        // isExtends is passed as true for the account screen to read.
        intent.putExtra("isExtends", true);
        adapter.activity.startActivity(intent);
    }
}
