/*
 * A tap toggles the menu and opens a mail composer addressed from the feedback_mail string, with
 * the feedback string as subject.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2793985.R;

/**
 * Opens a mail to the feedback address.
 */
final class MenuFeedbackClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;

    MenuFeedbackClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        adapter.menuBar.toggle();
        // ACTION_SENDTO with a mailto: URI matches only mail apps; if none is installed,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + adapter.activity.getString(R.string.feedback_mail)));
        intent.putExtra(Intent.EXTRA_SUBJECT, adapter.activity.getString(R.string.feedback));
        adapter.activity.startActivity(intent);
    }
}
