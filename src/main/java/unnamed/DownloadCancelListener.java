package unnamed;

import android.content.DialogInterface;

/** Declines a download: the dialog just closes. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
    DownloadCancelListener(Object owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
