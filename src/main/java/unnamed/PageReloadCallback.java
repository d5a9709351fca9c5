package unnamed;

/**
 * Run by the host activity's refresh command.
 */
public interface PageReloadCallback {
    void onReload();
}
