package unnamed;

/** Shows the server's word that no update is needed. */
final class UpdateNotNeededRunnable implements Runnable {
    private UpdateCheckTask task;
    private UpdateResponse response;

    UpdateNotNeededRunnable(UpdateCheckTask task, UpdateResponse response) {
        this.task = task;
        this.response = response;
    }

    public final void run() {
        ActionLauncher.showError(task.owner.adapter.activity, response.status.message, response.status);
    }
}
