/*
 * Logs the failed check's exception under the "UpdateCheckTask" tag, then shows the generic
 * load-failed message on the owning activity with no status.
 */
package unnamed;

import cn.zhui.client2793985.R;

/** Says the update check failed. */
final class UpdateErrorRunnable implements Runnable {
    private UpdateCheckTask task;
    private Exception error;

    UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        ServerApi.log("UpdateCheckTask", "update check: " + error);
        ActionLauncher.showError(task.owner.adapter.activity, task.owner.adapter.activity.getString(R.string.load_failed), null);
    }
}
