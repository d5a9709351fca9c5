package unnamed;

import android.content.Intent;
import android.view.View;

/** The account row: opens account management. */
final class OptionAccountClickListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    OptionAccountClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        Intent intent = new Intent().setClassName(adapter.activity, "cn.zhui.client2793985.ManageAccountActivity");
        intent.putExtra("isExtends", true);
        adapter.activity.startActivity(intent);
    }
}
