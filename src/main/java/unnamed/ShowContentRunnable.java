package unnamed;

/** Shows the content page that LoadContentRunnable fetched. */
final class ShowContentRunnable implements Runnable {
    private LoadContentRunnable loader;

    ShowContentRunnable(LoadContentRunnable loader) {
        this.loader = loader;
    }

    public final void run() {
        loader.view.show();
    }
}
