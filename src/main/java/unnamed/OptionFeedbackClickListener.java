/*
 * Click handler that starts a mail app on a mailto address and a subject, both taken from string
 * resources.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2793985.R;

/** The feedback row: opens a mail to the feedback address. */
final class OptionFeedbackClickListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    OptionFeedbackClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps; if none is installed,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + adapter.activity.getString(R.string.feedback_mail)));
        intent.putExtra(Intent.EXTRA_SUBJECT, adapter.activity.getString(R.string.feedback));
        adapter.activity.startActivity(intent);
    }
}
