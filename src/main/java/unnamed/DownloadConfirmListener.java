/*
 * Starts an ACTION_VIEW intent for the stored address from the dialog's own context. The owner
 * argument is not kept, and the dialog is not dismissed here.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Confirms a download: the system opens the file's address. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final String url;

    DownloadConfirmListener(Object owner, String url) {
        this.url = url;
    }

    /**
     * The DialogInterface is cast to Dialog to reach a context, so this listener expects a Dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Dialog) dialog).getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
