/*
 * Built by the update check with the version text and the download path, it shows an alert with
 * Download and Cancel buttons. Download resolves the path through ServerApi.imageUrl and opens it
 * with an ACTION_VIEW intent; Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2793985.OptionListActivity;
import cn.zhui.client2793985.R;

/** Shows the new version and offers to download it. */
final class UpdateAvailableRunnable implements Runnable, DialogInterface.OnClickListener {
    private OptionListActivity activity;
    private String info;
    private String downloadUrl;

    UpdateAvailableRunnable(UpdateCheckTask task, String info, String downloadUrl) {
        // The activity is reached through the task's owner chain once, at construction.
        this.activity = task.owner.adapter.activity;
        this.info = info;
        this.downloadUrl = downloadUrl;
    }

    public final void run() {
        new AlertDialog.Builder(activity).setTitle(R.string.updateTitle).setMessage(info)
                .setPositiveButton(R.string.download, this).setNegativeButton(R.string.cancel, null).show();
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServerApi.imageUrl(activity, downloadUrl))));
    }
}
